/*
 * Logs its tag through the scope; a non-null label goes along under the readmanage key, and a null
 * one sends no map.
 */
package app.navigation

import pdf.tasks.UseCaseScope

/** The home opened for a pending tag (MainActivity.currentTag): logs the tag, with its label. */
class PageSelector(val kind: Int, private val tag: String, private val label: String?) : (UseCaseScope) -> Unit {
    override fun invoke(scope: UseCaseScope) = scope.logEvent(tag, label?.let { mapOf("readmanage" to it) })
}
