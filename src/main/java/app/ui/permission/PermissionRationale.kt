/*
 * Builds a permission rationale dialog as a lambda. A half-transparent black layer fills the
 * screen, and a white rounded card centered in it holds an icon, a title and two stacked buttons.
 * The function itself is not composable, so callers must invoke the returned lambda inside a
 * composition. onCancel runs from the cancel button and from taps on the backdrop or card away
 * from the buttons. onAllowed runs only from the first button.
 */
package app.ui.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.loader.TextButton

// Dimmed full-screen overlay with a centered card; tapping outside the buttons cancels.
fun PermissionRationale(
    onCancel: () -> Unit,
    iconPainter: Painter,
    title: String,
    allowedTitle: String,
    onAllowed: () -> Unit,
    cancelTitle: String,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000), RectangleShape)
            .clickable { onCancel() },
    ) {
        // Padding placed before the background gives the card a 54dp outer margin, and padding
        // placed after it insets the content. On a 360dp-wide screen, for example, the card is
        // 252dp wide and its content is 220dp wide.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = 54.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null content description, the icon is treated as decorative by accessibility
            // services.
            Image(
                painter = iconPainter,
                contentDescription = null,
                modifier = Modifier.size(88.dp),
            )

            Text(
                text = title,
                modifier = Modifier.padding(top = 20.dp),
                color = Color(0xFF323232),
                fontWeight = FontWeight(500),
                style = MaterialTheme.typography.bodyLarge,
            )

            // The two chained horizontal paddings add up, so each button sits 30dp inside the card
            // content on both sides: 160dp wide in the example above.
            TextButton(
                allowedTitle,
                MaterialTheme.colorScheme.primary,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 30.dp),
                { onAllowed() },
                FontWeight.Bold,
                16.sp,
            )

            // Takes the same arguments as the first button except the click handler, which is
            // onCancel, and an extra trailing color.
            TextButton(
                cancelTitle,
                Color(0xFFE4E4E4),
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .padding(horizontal = 30.dp),
                { onCancel() },
                FontWeight.Normal,
                16.sp,
                Color(0x66000000),
            )
        }
    }
}
