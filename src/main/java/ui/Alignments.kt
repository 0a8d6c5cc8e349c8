package ui

import androidx.compose.ui.Alignment

/** Bridge: the Alignment constants of the decompiled popup menu under made-up names. */
object Alignments {
    /** Where the menu sits in its overlay box. */
    @JvmField
    val BOX_ALIGNMENT: Alignment = Alignment.TopEnd

    /** The horizontal alignment of the menu's column. */
    @JvmField
    val ROW_ALIGNMENT: Alignment.Horizontal = Alignment.Start

    /** The vertical alignment of each menu row. */
    @JvmField
    val COLUMN_ALIGNMENT: Alignment.Vertical = Alignment.CenterVertically
}
