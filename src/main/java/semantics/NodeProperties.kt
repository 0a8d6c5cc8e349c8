/*
 * Exposes Compose's Text semantics key under this package.
 */
package semantics

import androidx.compose.ui.semantics.SemanticsProperties

/** Compose's semantics properties the translation support reads. */
object NodeProperties {
    val text = SemanticsProperties.Text
}
