package semantics

import androidx.compose.ui.semantics.SemanticsActions

/** Compose's semantics actions the translation support reads. */
object NodeActions {
    /** Shows a translated text in place of the original. */
    val applyTranslation = SemanticsActions.SetTextSubstitution
}
