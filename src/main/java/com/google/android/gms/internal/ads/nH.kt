package com.google.android.gms.internal.ads

import android.view.autofill.AutofillId
import android.view.translation.ViewTranslationRequest

/**
 * Bridge: an R8-merged helper of the platform's view-translation API under its obfuscated name;
 * p(id, virtualId) starts a ViewTranslationRequest for a virtual view. C() is the class-loading
 * hook the merged helper runs first; it has nothing to do here.
 */
object nH {
    fun C() {}

    fun p(autofillId: AutofillId?, virtualId: Int): ViewTranslationRequest.Builder =
        ViewTranslationRequest.Builder(requireNotNull(autofillId), virtualId.toLong())
}
