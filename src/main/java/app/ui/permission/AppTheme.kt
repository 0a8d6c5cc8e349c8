/*
 * Defines one light Material 3 color scheme and a composable wrapper that applies it to whatever
 * content it is given.
 */
package app.ui.permission

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Built once when the file loads; secondary and tertiary reuse the primary color.
 */
val colors = lightColorScheme(
    primary = PrimaryColor,
    onPrimary = Color.White,
    secondary = PrimaryColor,
    tertiary = PrimaryColor,
    surface = Color.White,
    onSurface = Color.Black,
    surfaceVariant = Color(0xFFFCE9EA),
)

@Composable
fun ThemedContent(
    content: @Composable () -> Unit,
) {
    MaterialTheme(
        colorScheme = colors,
        content = content,
    )
}
