package fonts

/** Bridge: a FontWeight constant for Java callers; titleWeight is FontWeight.Bold. */
class FontWeight(@JvmField val weight: androidx.compose.ui.text.font.FontWeight) {
    companion object {
        @JvmField
        val titleWeight = FontWeight(androidx.compose.ui.text.font.FontWeight.Bold)
    }
}
