package app.ads.loader

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Bridge: the insets padding of the splash status column (navigationBarsPadding). */
object ModifierUtils {
    fun decorate(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
