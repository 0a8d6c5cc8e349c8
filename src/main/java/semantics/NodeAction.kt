package semantics

/** Compose's accessibility action (a label and the action function). */
typealias NodeAction = androidx.compose.ui.semantics.AccessibilityAction<*>
