package ui

/** Bridge: the Modifier companion (the empty modifier) under a made-up name. */
object BaseModifier {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
