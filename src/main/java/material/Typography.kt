package material

import androidx.compose.ui.text.TextStyle

/** Bridge: the part of material3's Typography that the decompiled Java reads; body is bodyLarge. */
class Typography(@JvmField val body: TextStyle)
