/*
 * Shows SyncScreen at full size and tells it whether this is a cold start.
 */
package ppsa.vee.reamadgea.ui.load

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ads.loader.SyncScreen
import ppsa.vee.reamadgea.basic.BasicMain

/**
 * The splash screen (SyncScreen): background, title, progress bar. A cold start is the splash
 * as the app's only screen; a hot start comes up over the screens already open.
 */
@Composable
fun LoadingContent(context: Context) {
    // BasicMain.activities holds 1 entry when the splash is alone (a cold start, true) and 2 or
    // more when the splash came up over the home (false).
    SyncScreen(BasicMain.activities.size <= 1, null, Modifier.fillMaxSize(), currentComposer, 0)
}
