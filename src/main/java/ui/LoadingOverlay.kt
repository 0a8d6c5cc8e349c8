/*
 * Shows a dimmed, tap-absorbing layer with a spinner and text, and calls the latest onFinished one
 * second after the layer first appears.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.permission.PrimaryColor
import kotlinx.coroutines.delay

/**
 * The loading layer shown before an action that may bring an interstitial: it blocks taps for a
 * second, then runs [onFinished].
 */
@Composable
fun LoadingOverlay(modifier: Modifier, onFinished: () -> Unit) {
    // Holds the newest lambda, so recomposing with a new onFinished does not restart the
    // one-second wait.
    val finished by rememberUpdatedState(onFinished)
    // Keyed on Unit, so it starts once when the overlay enters the composition; if the overlay
    // leaves sooner, the effect is cancelled and onFinished never runs.
    LaunchedEffect(Unit) {
        delay(1000L)
        finished()
    }
    // Color(0x80000000) is half-transparent black, and the empty clickable takes the taps so
    // nothing below receives them.
    Box(modifier.background(Color(0x80000000)).clickable {}, contentAlignment = Alignment.Center) {
        Column(
            Modifier.background(Color.White, RoundedCornerShape(12.dp)).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = PrimaryColor)
            Text(stringResource(2131755313), Modifier.padding(top = 16.dp))
        }
    }
}
