/*
 * Defines the accent colour and a Java-callable entry that runs ThemedContent inside
 * invokeComposable with the caller's Composer.
 */
package app.ui.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

/** The app's accent: buttons, the selected tab. */
val PrimaryColor = Color(0xFFF03433)

/** ThemedContent in the compiled form MainActivityContent.java calls. */
object AppTheme {
    // content is cast unchecked, so anything but a no-argument composable fails only when it is
    // invoked.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun themed(content: Function2<*, *, *>, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { ThemedContent(content as @Composable () -> Unit) }
}
