/*
 * Sets and reads the text value of a view translation under the single key
 * ViewTranslationRequest.ID_TEXT; callers need API 31 or later.
 */
package ui.translation

import android.view.translation.TranslationRequestValue
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

/** The text value of view-translation requests and responses (API 31). */
object TranslationCompat {
    fun setTextValue(builder: ViewTranslationRequest.Builder, value: TranslationRequestValue) {
        builder.setValue(ViewTranslationRequest.ID_TEXT, value)
    }

    /**
     * Reads the same key the request was given.
     */
    fun getTextValue(response: ViewTranslationResponse): TranslationResponseValue? =
        response.getValue(ViewTranslationRequest.ID_TEXT)
}
