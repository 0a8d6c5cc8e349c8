/*
 * Builds the documents screen's pieces: tab chips, file lists, the per-tab page with its actions
 * menu and delete flow, dialogs and buttons. ScanFilesPage keeps three nullable states: the file
 * whose menu is open, the file awaiting delete confirmation, and the action waiting behind the
 * loading overlay. Each part shows only while its state is non-null, so setting or clearing a
 * state is how one step hands over to the next. The objects at the end take the composer and the
 * changed flags as ordinary arguments and run the composables through invokeComposable.
 */
package app.ads.loader

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.AdActionLambda
import app.ads.ItemListLambda
import app.ads2.AdRequestRecord
import app.compose.invokeComposable
import app.events.EventBus
import app.norralix.MoreItemCallback
import app.norralix.MoreItemData
import app.norralix.OpenPdfAction
import app.norralix.PagerContentRenderer
import app.norralix.ScanActionsContent
import app.norralix.StorageActionRunner
import app.scan.ScanFileData
import app.ui.permission.ButtonLabel
import app.ui.permission.PermissionRationale
import app.ui.permission.PrimaryColor
import app.work.runner.LoadStepAction
import ads.NativeAdState
import ppsa.vee.reamadgea.R
import scanpdf.DialogRequest
import scanpdf.ScanPdfViewModel
import ui.LoadingOverlay
import java.text.SimpleDateFormat
import java.util.Locale

// The parts of the documents screen that ScanPdfComposables.kt calls, and its composables in the
// compiled form the decompiled files call (ScanPdfComposables).

@Composable
fun TabItem(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier comes first, then 4 dp of padding, so the rounded highlight and the
    // click area both sit inside that padding.
    Box(
        modifier
            .padding(4.dp)
            .background(if (selected) PrimaryColor else Color.Transparent, RoundedCornerShape(36.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A selected chip gets white text on the primary fill; the others get a fixed dark text
        // colour on a transparent fill.
        Text(label, color = if (selected) Color.White else Color(0xFF141414), fontWeight = FontWeight.Medium)
    }
}

/** The rows of one file type, newest first as the page hands them: ItemListLambda kind 1 + FileItemContent. */
@Composable
fun FileItemList(title: String, list: List<*>, onItemClick: Function1<*, *>, onMoreClick: Function1<*, *>, modifier: Modifier) {
    // The formatter is remembered, so it is not rebuilt on each recomposition as the one in the
    // actions bar is.
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
    // ItemListLambda fills the LazyColumn. The two callbacks are cast from Function1<*, *> to
    // (Any?) -> Unit, a cast that erased generics leave unchecked.
    @Suppress("UNCHECKED_CAST")
    LazyColumn(
        modifier,
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) { ItemListLambda(list, title, dateFormat, onMoreClick as (Any?) -> Unit, onItemClick as (Any?) -> Unit).invoke(this) }
}

/**
 * One tab of ScanTabsPager: PagerContentRenderer lists the tab's files; a row opens its file, and
 * its menu (ScanActionsContent) shares it or, after the confirm dialog, deletes it behind the
 * loading-ad overlay.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun PagerScope.ScanFilesPage(
    page: Int,
    refreshVersion: Int,
    files: MutableState<List<Any>>,
    isLoading: MutableState<Boolean>,
    onPageAction: () -> Unit,
    onSelectDialog: (DialogRequest) -> Unit
) {
    // The context comes from LocalContext and is used by open, by both menu actions and by
    // StorageActionRunner.
    val context = LocalContext.current
    // This scope is tied to this page's composition and is passed to StorageActionRunner.
    val scope = rememberCoroutineScope()
    // Holds the MoreItemData whose actions menu is open, or null. The menu is composed while it is
    // set, and the menu's dismiss sets it back to null.
    val moreItem = remember { mutableStateOf<Any?>(null) }
    // Holds the MoreItemData awaiting delete confirmation. Only the second menu action receives
    // this state, and the dialog's dismiss sets it back to null.
    val deleteDialogShow = remember { mutableStateOf<Any?>(null) }
    // Holds a () -> Unit to run behind the loading overlay. StorageActionRunner receives it along
    // with the dialog state, and the overlay shows while it is set.
    val adLoadingDialog = remember { mutableStateOf<Any?>(null) }
    // The actions menu is composed inside this Box after the list, so it draws over the list. The
    // dialog and the overlay follow outside the Box.
    Box(Modifier.fillMaxSize()) {
        // remember(context) keeps one lambda per context. Each open first posts AdActionLambda(4,
        // file) on the EventBus, then opens the file. Every file it receives must be a
        // ScanFileData, or the cast throws.
        val open = remember(context) { { file: Any -> EventBus.post(AdActionLambda(4, file)); OpenPdfAction(context, file as ScanFileData).invoke(); Unit } }
        // MoreItemCallback gets the menu state and 0. The renderer then runs with this page's
        // scope and the page index.
        PagerContentRenderer(refreshVersion, MoreItemCallback(moreItem, 0), open, files, isLoading, files, files, files)
            .invoke(this@ScanFilesPage, page)
        (moreItem.value as MoreItemData?)?.let { item ->
            ScanActionsContent(
                { moreItem.value = null }, item.itemSize, item.itemOffset,
                LoadStepAction(context, item, moreItem, 2), LoadStepAction(item, deleteDialogShow, moreItem, 1)
            ).invoke(currentComposer, 0)
        }
    }
    (deleteDialogShow.value as MoreItemData?)?.let { item ->
        ImageMessageDialog(
            painterResource(2131165383), stringResource(2131755308), stringResource(2131755307), stringResource(2131755306),
            { StorageActionRunner(scope, item, context, deleteDialogShow, adLoadingDialog).invoke() },
            { deleteDialogShow.value = null }, false, false
        )
    }
    (adLoadingDialog.value as (() -> Unit)?)?.let { action ->
        LoadingOverlay(Modifier.fillMaxSize()) {
            // The state is cleared before the action runs, so the overlay leaves on the next
            // recomposition and does not run the same action again. If the action stores a new
            // one, that new action survives, because clearing came first.
            adLoadingDialog.value = null
            action()
        }
    }
}

/**
 * The first button runs onFirst and the second runs onSecond; back or a tap outside runs
 * onDismiss. Material's TextButton is written in full because this file's own TextButton shadows
 * it.
 */
@Composable
fun PermissionDialog(title: String, message: String, onFirst: () -> Unit, onSecond: () -> Unit, onDismiss: () -> Unit) =
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { androidx.compose.material3.TextButton(onFirst) { Text(stringResource(R.string.allow)) } },
        dismissButton = { androidx.compose.material3.TextButton(onSecond) { Text(stringResource(R.string.open)) } },
        title = { Text(title) },
        text = { Text(message) }
    )

/** The picture dialog with a confirm and a dismiss button (the delete confirmation). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageMessageDialog(
    painter: Painter,
    title: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean
) = PermissionRationale(onDismiss, painter, title, confirmText, onConfirm, dismissText)()

/** The scan prompt: Scan starts the document scanner, dismissing hides it. */
@Composable
fun ScanPdfDialog(onDismiss: () -> Unit, onStart: () -> Unit) = PermissionRationale(
    onDismiss, painterResource(2131165426), stringResource(2131755114), stringResource(2131755304), onStart,
    stringResource(R.string.cancel)
)()

/**
 * A Material Button filled with color; ButtonLabel builds its content from text, textColor,
 * fontSize and fontWeight. textColor is white unless the caller gives another.
 */
@Composable
fun TextButton(
    text: String,
    color: Color,
    modifier: Modifier,
    onClick: () -> Unit,
    fontWeight: FontWeight,
    fontSize: TextUnit,
    textColor: Color = Color.White
) = Button(onClick, modifier, colors = ButtonDefaults.buttonColors(containerColor = color), content = ButtonLabel(text, textColor, fontSize, fontWeight))

object TextButtonComposable {
    // enabled never reaches Button. It only picks the primary colour or the fixed grey, and it
    // decides whether a tap calls onClick, so a disabled button still shows a press.
    fun Render(text: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) {
            TextButton(text, if (enabled) PrimaryColor else Color(0xFFE4E4E4), modifier, { if (enabled) onClick() }, FontWeight.Bold, 16.sp)
        }
}

/** A file's bar: its size and date, Share and Delete; a tap beside it dismisses. */
object ActionsBarComposable {
    fun Render(sizeBytes: Long, timestamp: Long, onDelete: LoadStepAction, onShare: LoadStepAction, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) {
            // The Box fills its parent and is clickable everywhere, calling onDismiss, while the
            // bar is aligned to its bottom edge.
            Box(Modifier.fillMaxSize().clickable(onClick = onDismiss), contentAlignment = Alignment.BottomCenter) {
                Row(Modifier.fillMaxWidth().background(Color.White).padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                    // format(Object) reads the Long as epoch milliseconds in the default time
                    // zone. The size is the raw byte count, so 2048 shows as "2048B". A new
                    // formatter is built on every recomposition.
                    Text(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp) + "  " + sizeBytes + "B", Modifier.weight(1f))
                    TextButton(stringResource(2131755323), PrimaryColor, Modifier, { onShare() }, FontWeight.Normal, 14.sp)
                    // This button uses the same string id as the delete dialog's confirm text, and
                    // 8 dp separate it from Share.
                    TextButton(stringResource(2131755307), PrimaryColor, Modifier.padding(start = 8.dp), { onDelete() }, FontWeight.Normal, 14.sp)
                }
            }
        }
}

/** The composables of this package in the compiled form (arguments, composer, changed flags) that callers use. */
@Suppress("UNCHECKED_CAST")
object ScanPdfComposables {
    /** The home's screen (MainActivityContent.java): ScanPdfScreen with the home native ad. */
    @JvmStatic
    fun mainScreen(
        adRecord: AdRequestRecord?,
        intentLauncher: ActivityResultLauncher<Intent>,
        launcherPermission: ActivityResultLauncher<Array<String>>,
        scanPDFSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
        viewModel: ScanPdfViewModel?,
        onRefreshNativeAd: () -> Any?,
        onScanPdfDialogShowCallback: (Boolean) -> Unit,
        selectedPage: Int?,
        composer: Composer,
        changed: Int
    ) = invokeComposable(composer, changed) {
        // The adRecord is wrapped in NativeAdState, and a null viewModel is replaced by
        // viewModel(), the composition owner's ScanPdfViewModel. The dismiss slot calls the show
        // callback only with false.
        ScanPdfScreen(
            NativeAdState(adRecord), intentLauncher, launcherPermission, scanPDFSenderLauncher, viewModel ?: viewModel(),
            { onRefreshNativeAd() }, { onScanPdfDialogShowCallback(false) }, selectedPage
        )
    }

    /** The restart form: the view model under its key, then the same slots. */
    @JvmStatic
    fun ScanPdfScreen(
        scanPdfKey: ScanPdfViewModel?,
        intentLauncher: ActivityResultLauncher<*>,
        launcherPermission: ActivityResultLauncher<*>,
        scanPDFSenderLauncher: ActivityResultLauncher<*>,
        nativeAdState: NativeAdState?,
        onRefreshNativeAd: () -> Unit,
        onScanPdfDialogShowCallback: (Boolean) -> Unit,
        selectedPage: Int?,
        composer: Composer,
        changed: Int
    ) = invokeComposable(composer, changed) {
        // The call is qualified in full because this object's ScanPdfScreen shadows the screen
        // composable. The launchers arrive star-projected and are cast, unchecked, to the types
        // the screen takes.
        app.ads.loader.ScanPdfScreen(
            nativeAdState, intentLauncher as ActivityResultLauncher<Intent>, launcherPermission as ActivityResultLauncher<Array<String>>,
            scanPDFSenderLauncher as ActivityResultLauncher<IntentSenderRequest>, scanPdfKey ?: viewModel(),
            onRefreshNativeAd, { onScanPdfDialogShowCallback(false) }, selectedPage
        )
    }

    /** ScanTabsPager: the four tabs of files. */
    @JvmStatic
    fun ScanOptionsPanel(
        onPageAction: () -> Unit,
        onSelectDialog: (Any?) -> Any?,
        onScanFabClick: () -> Any?,
        onPageChanged: (Any?) -> Any?,
        modifier: Modifier,
        selectedPage: Int?,
        composer: Composer?,
        changed: Int
    ) = invokeComposable(composer!!, changed) {
        // composer must not be null, or the !! throws before anything is composed. The lambdas
        // adapt the callbacks to the parameter types that ScanTabsPager takes.
        ScanTabsPager(onPageAction, { onSelectDialog(it) }, { onScanFabClick() }, { onPageChanged(it) }, modifier, selectedPage)
    }

    /** ScanModeContent: the screen without storage access. */
    @JvmStatic
    fun ScanResultSection(
        screenType: Int,
        modifier: Modifier,
        onGalleryAction: () -> Unit,
        onScanFabClick: () -> Any?,
        onScanClick: () -> Unit,
        onRefreshNativeAd: () -> Any?,
        composer: Composer?,
        changed: Int
    ) = invokeComposable(composer!!, changed) {
        // The same null rule applies to composer. onScanFabClick and onRefreshNativeAd are wrapped
        // in lambdas to fit ScanModeContent's parameters.
        ScanModeContent(screenType, modifier, onGalleryAction, { onScanFabClick() }, onScanClick, { onRefreshNativeAd() })
    }

    /**
     * Forwards to the top-level FileItemList, qualified because this method has the same name.
     */
    @JvmStatic
    fun FileItemList(title: String, list: List<*>, onItemClick: Function1<*, *>, onMoreClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { app.ads.loader.FileItemList(title, list, onItemClick, onMoreClick, modifier) }

    /**
     * The call is qualified for the same shadowing reason, and onClick is wrapped so ImageTextItem
     * gets a plain call.
     */
    @JvmStatic
    fun ImageTextItem(resId: Painter, title: String, description: String, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { app.ads.loader.ImageTextItem(resId, title, description, { onClick() }, modifier) }
}
