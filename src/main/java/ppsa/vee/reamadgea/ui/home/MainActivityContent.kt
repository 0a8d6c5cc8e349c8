/*
 * Draws the documents composition from app.norralix, then lays the permission rationale on top
 * while the view model's dialogType is 1. Dismissing and allowing both send type 0 to
 * onShowRationale, and allowing also starts pickDocument with the activity's two launchers.
 */
package ppsa.vee.reamadgea.ui.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.norralix.StoragePermissionViewModel
import app.ui.permission.PermissionRationale
import kotlinx.coroutines.flow.Flow
import ppsa.vee.reamadgea.R

/** What the home's event channel carries: the tab to select (PageTypeCoroutine), or null. */
typealias MainActionEvent = Int?

/** The home's dialog, by type: 1 asks for storage access; 0 shows none. */
typealias MainActionDialog = Int

/**
 * The home: MainActivityContent.java's composition (theme, surface, the documents screen), with
 * the storage-permission dialog over it.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun MainActivityContent(
    context: Context,
    eventFlow: Flow<MainActionEvent>,
    viewModel: StoragePermissionViewModel,
    dialogState: MutableState<MainActionDialog?>,
    onShowRationale: (MainActionDialog?) -> Unit,
    onShowSettings: (MainActionDialog?) -> Unit,
    onSetPendingAction: (MainActionDialog?) -> Unit,
    onLoadComplete: () -> Unit,
    onNavigateLanguage: () -> Unit,
    onNavigateMain: () -> Unit,
) {
    (app.norralix.MainActivityContent(2, context) as (Composer, Int) -> Unit)(currentComposer, 0)
    // collectAsState recomposes this function whenever dialogType emits, so the dialog appears and
    // leaves with it.
    if (viewModel.dialogType.collectAsState().value == 1) {
        // The context must be the MainActivity itself, because its launchers are read below; any
        // other context throws here.
        val activity = context as MainActivity
        // Taken from the composition, so pickDocument works with the owner that hosts this screen.
        val owner = LocalLifecycleOwner.current
        PermissionRationale(
            { onShowRationale(0) },
            painterResource(R.drawable.scan_panel),
            stringResource(R.string.permission_title),
            stringResource(R.string.allow),
            {
                // The rationale is hidden before the pick starts, so it does not stay over the
                // permission flow.
                onShowRationale(0)
                viewModel.pickDocument(activity, owner, activity.permissionLauncher, activity.intentLauncher)
            },
            stringResource(R.string.cancel),
        )()
    }
}
