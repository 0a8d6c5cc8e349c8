/*
 * Two members: the host view, and its semantics nodes keyed by int id.
 */
package ui.translation

import android.view.View
import androidx.collection.IntObjectMap

/** What the translation support works for: the Compose view and its current semantics nodes by id. */
interface TranslationHost {
    val view: View

    fun nodes(): IntObjectMap<*>
}
