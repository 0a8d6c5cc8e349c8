/*
 * Builds the Compose screens for starting a document scan or pick and for browsing per-tab file
 * lists, plus three small byte and hex helpers. ScanPdfScreen reads the view model's showTabs,
 * showScanDialog and screenType flows to choose between the four-page tabbed pager and the
 * scan-options content, and shows a native ad below either one when an ad is loaded. Dialog
 * requests and deferred actions live in state remembered by ScanPdfScreen. A scan or open action
 * is not run directly: it is stored as a pending action, which shows LoadingOverlay and runs when
 * the overlay calls back. DateRangeList turns preset range names into a joined start and end date
 * string.
 */
package app.ads.loader

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import app.norralix.reloadPageCoroutine
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import ads.NativeAdState
import bytes.HEX_DIGITS
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.ads.nativead.NativeAd
import events.AppEvents
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import scanpdf.DialogRequest
import scanpdf.ScanPdfViewModel
import ui.LoadingOverlay

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Draws a white rounded row with a 28dp leading image, a title, a description and a 16dp trailing
 * icon. Only that trailing icon is clickable, so taps elsewhere on the row do nothing.
 */
@Composable
fun ImageTextItem(
    resId: Painter,
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The background is applied before the padding, so the white rounded shape also covers the
    // padded area.
    Row(
        modifier = modifier
            .background(
                color = Color.White, shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(resId, null, modifier = Modifier.size(28.dp))
        // Weight 1f makes the text column take all the width left after the two images, which pins
        // the trailing icon to the end of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 14.dp)
        ) {
            // The title is cut to one line with an ellipsis; the description below it has no line
            // limit and may wrap.
            Text(
                title,
                color = Color(0xFF141414),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                description,
                modifier = Modifier.padding(top = 5.dp),
                color = Color(0x664C4C4C),
                style = MaterialTheme.typography.bodySmall
            )
        }
        Image(
            painterResource(id = 2131165416),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .clickable {
                    onClick.invoke()
                }
        )
    }

}

/**
 * Horizontal list of range chips; a chip is highlighted when its text equals currentOption.
 * Clicking any chip reports it through onClickOption, and the four preset names also produce a
 * date range string for onSetDateCallBack; any other option text only reaches onClickOption.
 */
@Composable
fun DateRangeList(
    currentOption: String,
    options: List<String>,
    onClickOption: (String) -> Unit,
    onSetDateCallBack: (String) -> Unit,
    modifier: Modifier,
) {
    // Remembered so that one formatter, using the default locale at first composition, is reused
    // across recompositions. Only the date part is formatted, so the hour, minute and second set
    // below never show up in the result.
    val sdf = remember {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {

        items(options) {
            // Matching is exact string equality, so two identical entries in options are both
            // highlighted.
            val isSelected = currentOption == it
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = if (isSelected) Color(0xFFC6290D) else Color(0xFFC6290D).copy(alpha = 45 / 255f),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .clickable {
                        // Called before the date work, so the caller learns of the choice even for
                        // options that are not presets.
                        onClickOption(it)
                        // Only these exact English strings get computed dates; any other label
                        // skips onSetDateCallBack.
                        if (it in listOf(
                                "Today", "Last 7 days", "Last 30 days", "This year"
                            )
                        ) {
                            val currentDate = Date()
                            // Calendar.getInstance is lenient by default, so subtracting days past
                            // the start of a month rolls back into the previous month instead of
                            // failing.
                            val cal = Calendar
                                .getInstance()
                            var endDate: Date? = null
                            var startDate: Date? = null
                            when (it) {
                                "Today" -> {
                                    // End is now and start is midnight of the same day, so both
                                    // format to today's date.
                                    endDate = currentDate
                                    cal.set(Calendar.HOUR_OF_DAY, 0)
                                    cal.set(Calendar.SECOND, 0)
                                    cal.set(Calendar.MINUTE, 0)
                                    startDate = cal.time
                                }

                                "Last 7 days" -> {
                                    // Example on March 3 of a non-leap year: DATE becomes -4,
                                    // which the lenient calendar resolves to February 24; after
                                    // resetting to now and subtracting one, the end is March 2, so
                                    // the range covers the seven days ending yesterday.
                                    cal.set(
                                        Calendar.DATE, cal.get(Calendar.DATE) - 7
                                    )
                                    startDate = cal.time

                                    // The reset to the current date is required because cal has
                                    // already been moved back seven days; subtracting one from
                                    // that would give the wrong end.
                                    cal.time = currentDate
                                    cal.set(
                                        Calendar.DATE, cal.get(Calendar.DATE) - 1
                                    )
                                    endDate = cal.time
                                }

                                "Last 30 days" -> {
                                    // Same pattern as the seven-day case with a 30-day start; on
                                    // March 31, for example, the start is March 1 and the end is
                                    // March 30.
                                    cal.set(
                                        Calendar.DATE, cal.get(Calendar.DATE) - 30
                                    )
                                    startDate = cal.time

                                    cal.time = currentDate
                                    cal.set(
                                        Calendar.DATE, cal.get(Calendar.DATE) - 1
                                    )
                                    endDate = cal.time
                                }

                                "This year" -> {
                                    // Moves to January 1 of the current year while keeping the
                                    // time of day; the end stays at the current moment.
                                    cal.set(Calendar.DAY_OF_MONTH, 1)
                                    cal.set(Calendar.MONTH, Calendar.JANUARY)
                                    startDate = cal.time

                                    endDate = currentDate
                                }
                            }
                            // Each of the four branches above sets both dates, so both strings are
                            // filled for every preset that reaches this point.
                            val startDateString = if (startDate != null) {
                                sdf.format(startDate)
                            } else null
                            val endDateString = if (endDate != null) {
                                sdf.format(endDate)
                            } else null
                            // Start and end are joined with ' - ', so the caller receives one
                            // string and has to split it on that separator to recover the two
                            // dates.
                            onSetDateCallBack("$startDateString - $endDateString")
                        }
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                text = it,
                style = TextStyle(
                    fontWeight = FontWeight.W500,
                    fontSize = 14.sp,
                    color = if (isSelected) Color.White else Color(0xFFC6290D),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Four-page pager with a title, a pill-shaped tab row and a floating scan button. The pager state
 * is the single source for the current page: tab taps animate it, selectedPage jumps it, and every
 * page change is reported through onPageChanged.
 */
@Composable
fun ScanTabsPager(
    onPageAction: () -> Unit,
    onSelectDialog: (DialogRequest) -> Unit,
    onScanFabClick: () -> Unit,
    onPageChanged: (Int) -> Unit,
    modifier: Modifier,
    selectedPage: Int?
) {
    Column(modifier = modifier) {
        val scope = rememberCoroutineScope()
        // The page count is fixed at 4, matching the four tabs and the four file lists below.
        val pagerState = rememberPagerState { 4 }
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the starting page once and then each new page, so onPageChanged
            // also fires on first composition, not only on swipes.
            snapshotFlow { pagerState.currentPage }.collect { onPageChanged(it) }
        }
        // Keyed on pagerState, so the pager is handed to reloadPageCoroutine once per pager state,
        // and the coroutine is cancelled when this composable leaves composition.
        LaunchedEffect(pagerState) {
            reloadPageCoroutine(pagerState)
        }
        // Runs on first composition and whenever selectedPage changes, and the jump has no
        // animation. A null leaves the page as it is, and setting the same number twice in a row
        // does not jump again because the key has not changed.
        LaunchedEffect(selectedPage) {
            if (selectedPage != null) {
                pagerState.scrollToPage(selectedPage)
            }
        }
        Text(
            stringResource(2131755038),
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp)
                .height(48.dp)
                .background(Color(0xFFFCDFE2), RoundedCornerShape(36.dp))
        ) {
            // Each tab is highlighted from pagerState.currentPage and scrolls the pager inside a
            // coroutine, because animateScrollToPage suspends and cannot be called straight from a
            // click handler.
            TabItem(stringResource(2131755320), pagerState.currentPage == 0, Modifier.weight(1f).fillMaxHeight()) {
                scope.launch { pagerState.animateScrollToPage(0) }
            }
            TabItem(stringResource(2131755349), pagerState.currentPage == 1, Modifier.weight(1f).fillMaxHeight()) {
                scope.launch { pagerState.animateScrollToPage(1) }
            }
            TabItem(stringResource(2131755309), pagerState.currentPage == 2, Modifier.weight(1f).fillMaxHeight()) {
                scope.launch { pagerState.animateScrollToPage(2) }
            }
            TabItem(stringResource(2131755321), pagerState.currentPage == 3, Modifier.weight(1f).fillMaxHeight()) {
                scope.launch { pagerState.animateScrollToPage(3) }
            }
        }
        // The four lists and the loading flag are remembered here, above the pager, so they
        // outlive individual pages, which the pager may dispose when they scroll out of view.
        // isLoading is one flag shared by all four pages.
        val firstTabFiles = remember { mutableStateOf<List<Any>>(emptyList()) }
        val secondTabFiles = remember { mutableStateOf<List<Any>>(emptyList()) }
        val thirdTabFiles = remember { mutableStateOf<List<Any>>(emptyList()) }
        val fourthTabFiles = remember { mutableStateOf<List<Any>>(emptyList()) }
        val isLoading = remember { mutableStateOf(false) }
        // Reading this state here recomposes the pager whenever AppEvents.refreshVersion changes,
        // and the new value is passed to every page.
        val refreshVersion = AppEvents.refreshVersion.collectAsState().value
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .navigationBarsPadding()
        ) {
            // Each page gets its own list by index; any index past 2 maps to the fourth list.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                val pageFiles = when (page) {
                    0 -> firstTabFiles
                    1 -> secondTabFiles
                    2 -> thirdTabFiles
                    else -> fourthTabFiles
                }
                ScanFilesPage(
                    page = page,
                    refreshVersion = refreshVersion,
                    files = pageFiles,
                    isLoading = isLoading,
                    onPageAction = onPageAction,
                    onSelectDialog = onSelectDialog
                )
            }
            // Drawn after the pager inside the same Box, so the scan button sits on top of the
            // pages at the bottom end.
            Image(
                painterResource(id = 2131165426),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 24.dp, bottom = 8.dp)
                    .size(72.dp)
                    .clickable { onScanFabClick() }
            )
        }
    }
}

/**
 * Root scanning screen. It picks between the tabbed file view and the scan-mode content from
 * view-model flows, and it notifies the view model on every resume. Three overlays are coordinated
 * through remembered state: a permission dialog, a follow-up confirmation dialog, and a loading
 * overlay that runs a deferred action.
 */
@Composable
fun ScanPdfScreen(
    nativeAdState: NativeAdState?,
    intentLauncher: ActivityResultLauncher<Intent>,
    launcherPermission: ActivityResultLauncher<Array<String>>,
    scanPDFSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
    viewModel: ScanPdfViewModel = viewModel(),
    onRefreshNativeAd: () -> Unit,
    onScanPdfDialogShowCallback: () -> Unit,
    selectedPage: Int?,
) {
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context: Context = LocalContext.current
    // Keyed on the lifecycle owner, so the observer is removed and added again if the owner
    // changes, and is removed when the screen leaves composition. Without onDispose it would keep
    // calling onLifecycleResumed after the screen is gone.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Fires on every ON_RESUME, including right after registration when the owner is
                // already resumed, since a newly added lifecycle observer is brought up to the
                // current state.
                viewModel.onLifecycleResumed(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // dialogRequest drives the first dialog, and confirmRequest drives the second dialog, which
    // the first can hand the same request to. When both are null, no dialog is shown.
    val dialogRequest = remember { mutableStateOf<DialogRequest?>(null) }
    val confirmRequest = remember { mutableStateOf<DialogRequest?>(null) }
    // Action to run once the loading overlay has finished
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    // rememberUpdatedState keeps one holder whose value is replaced with the newest lambda on each
    // recomposition, so a click reads a lambda that captures the current context, owner and
    // launcher.
    val startScan = rememberUpdatedState<() -> Unit> {
        viewModel.startScan(context, onScanPdfDialogShowCallback, lifecycleOwner, scanPDFSenderLauncher)
    }
    // collectAsState recomposes the screen whenever either flow emits; showTabs decides the whole
    // layout branch.
    val showTabs = viewModel.showTabs.collectAsState().value
    val showScanDialog = viewModel.showScanDialog.collectAsState().value
    if (showTabs) {
        Column(modifier = Modifier.fillMaxSize()) {
            // These callbacks only change local state. The scan button stores startScan as the
            // pending action instead of running it, so the scan starts after the loading overlay
            // calls back; onPageAction clears that pending action, which takes the overlay off the
            // screen; and each page change asks for a new native ad.
            ScanTabsPager(
                onPageAction = { pendingAction.value = null },
                onSelectDialog = { dialogRequest.value = it },
                onScanFabClick = { pendingAction.value = startScan.value },
                onPageChanged = { onRefreshNativeAd() },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                selectedPage = selectedPage
            )
            // The ad is shown only when a loaded ad exists and is a NativeAd; a null state, no
            // loaded ad or another ad type leaves the space empty.
            val nativeAd = nativeAdState?.loadedAd?.ad as? NativeAd
            if (nativeAd != null) {
                NativeAdView(
                    nativeAd,
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(bottom = 18.dp)
                        .padding(horizontal = 20.dp)
                )
            }
        }
    } else {
        // screenType 0 selects the options panel over a full-screen background image; any other
        // value selects the tabbed options layout inside ScanModeContent.
        val screenType = viewModel.screenType.collectAsState().value
        var columnModifier: Modifier = Modifier.fillMaxSize()
        if (screenType == 0) {
            // paint draws the image cropped to fill the column, and the background added after it
            // draws a half-transparent black layer over that image to dim it.
            columnModifier = columnModifier
                .paint(painterResource(id = 2131165313), contentScale = ContentScale.Crop)
                .background(Color(0x80000000))
        }
        Column(modifier = columnModifier) {
            // Gallery, pick and scan actions are forwarded to the view model; only the scan button
            // goes through the pending action and the loading overlay.
            ScanModeContent(
                screenType = screenType,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                onGalleryAction = { viewModel.onGalleryClick(onScanPdfDialogShowCallback) },
                onScanFabClick = { pendingAction.value = startScan.value },
                onScanClick = {
                    viewModel.pickDocument(context, lifecycleOwner, launcherPermission, intentLauncher)
                },
                onRefreshNativeAd = { onRefreshNativeAd() }
            )
            val nativeAd = nativeAdState?.loadedAd?.ad as? NativeAd
            if (nativeAd != null) {
                NativeAdView(
                    nativeAd,
                    Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .padding(bottom = 18.dp)
                        .padding(horizontal = 20.dp)
                )
            }
        }
    }
    // The first callback hands the request on to the confirmation dialog and closes this one. The
    // second closes it and opens the request right away. The third only closes it.
    dialogRequest.value?.let { request ->
        PermissionDialog(
            request.title,
            request.message,
            {
                confirmRequest.value = request
                dialogRequest.value = null
            },
            {
                dialogRequest.value = null
                request.open(context)
            },
            { dialogRequest.value = null }
        )
    }
    confirmRequest.value?.let { request ->
        ImageMessageDialog(
            painterResource(id = 2131165383),
            stringResource(2131755308),
            stringResource(2131755307),
            stringResource(2131755306),
            {
                confirmRequest.value = null
                // Stored rather than run, so request.open happens only after the loading overlay
                // calls back. It is launched in the screen's coroutine scope, which is cancelled
                // when the screen leaves composition.
                pendingAction.value = { scope.launch { request.open(context) } }
            },
            { confirmRequest.value = null },
            false,
            false
        )
    }
    // While an action is pending, LoadingOverlay covers the screen, and the action runs only from
    // the overlay's callback.
    pendingAction.value?.let { action ->
        LoadingOverlay(modifier = Modifier.fillMaxSize()) {
            // Clearing before running removes the overlay. It also means that an action which sets
            // a new pending action keeps that new value instead of having it wiped afterwards.
            pendingAction.value = null
            action()
        }
    }
    // Shown while the view model's showScanDialog is true. Its second callback queues a scan
    // through the same pending-action path as the scan button.
    if (showScanDialog) {
        ScanPdfDialog(
            { onScanPdfDialogShowCallback() },
            { pendingAction.value = startScan.value }
        )
    }
}

/**
 * Chooses the scan-options layout by screenType: 0 shows the centered panel and any other value
 * shows the tabbed layout. Each branch registers a lifecycle observer for as long as it is shown,
 * and when it is disposed it cancels the coroutines started in this composable's scope.
 */
@Composable
fun ScanModeContent(
    screenType: Int,
    modifier: Modifier,
    onGalleryAction: () -> Unit,
    onScanFabClick: () -> Unit,
    onScanClick: () -> Unit,
    onRefreshNativeAd: () -> Unit
) {
    Column(modifier = modifier) {
        val scope = rememberCoroutineScope()
        if (screenType == 0) {
            // The two branches sit in different arms of the if, so each has its own remembered
            // state, and switching screenType disposes one branch's effect and starts the other's.
            val activeObserver = remember { mutableStateOf<LifecycleEventObserver?>(null) }
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, _ -> }
                activeObserver.value = observer
                lifecycleOwner.lifecycle.addObserver(observer)
                // Runs when the branch leaves composition or the lifecycle owner changes. It
                // removes the observer, clears the holder and cancels the child coroutines of the
                // remembered scope.
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                    activeObserver.value = null
                    scope.coroutineContext.cancelChildren()
                }
            }
            // Tapping add-document asks for a fresh native ad before it runs the gallery action.
            ScanOptionsPanel(
                onScanPdfClick = { onScanClick() },
                onAddDocumentClickCallback = {
                    onRefreshNativeAd()
                    onGalleryAction()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        } else {
            val activeObserver = remember { mutableStateOf<LifecycleEventObserver?>(null) }
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner) {
                val observer = LifecycleEventObserver { _, _ -> }
                activeObserver.value = observer
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                    activeObserver.value = null
                    scope.coroutineContext.cancelChildren()
                }
            }
            // Here the floating button is wired straight to onScanFabClick, which in ScanPdfScreen
            // queues a scan behind the loading overlay.
            ScanOptionsWithTabs(
                onScanPdfClick = { onScanClick() },
                onScanFabClick = onScanFabClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }
    }
}

/**
 * Centered white card with an image, a hint text, an animated scan button and an add-document text
 * link.
 */
@Composable
fun ScanOptionsPanel(
    onScanPdfClick: () -> Unit,
    onAddDocumentClickCallback: () -> Unit,
    modifier: Modifier
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(vertical = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(id = 2131165386),
                contentDescription = null,
                modifier = Modifier.size(154.dp)
            )
            Text(
                stringResource(2131755314),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .padding(horizontal = 24.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // The whole box is the click target, so a tap on either animation or on the label
            // calls onScanPdfClick.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 24.dp)
                    .clickable {
                        onScanPdfClick.invoke()
                    }
            ) {
                // rememberLottieComposition loads the asset asynchronously. Its value is null
                // until loading finishes, and LottieAnimation draws nothing for a null
                // composition. Both animations loop forever.
                LottieAnimation(
                    composition = rememberLottieComposition(
                        LottieCompositionSpec.Asset("button/data.json"),
                        imageAssetsFolder = "button/images"
                    ).value,
                    modifier = Modifier.height(70.dp),
                    iterations = LottieConstants.IterateForever
                )
                // Drawn after the first animation and centered, so this slightly shorter animation
                // is layered on top of it.
                LottieAnimation(
                    composition = rememberLottieComposition(
                        LottieCompositionSpec.Asset("button_new/data.json"),
                        imageAssetsFolder = "button_new/images"
                    ).value,
                    modifier = Modifier
                        .height(65.dp)
                        .align(Alignment.Center),
                    iterations = LottieConstants.IterateForever
                )
                Text(
                    stringResource(2131755304),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(PaddingValues(start = 0.dp)),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // clickable comes before the horizontal padding, so the tap area spans the full width,
            // including the 64dp side insets, not just the text.
            Text(
                stringResource(2131755322),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .clickable {
                        onAddDocumentClickCallback.invoke()
                    }
                    .padding(horizontal = 64.dp),
                color = Color(0x66000000),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Title, a four-tab pill row and a centered card with a scan button and a floating scan icon. The
 * selected tab is local state that starts at 0 and resets when this layout leaves composition;
 * tapping a tab only updates that state.
 */
@Composable
fun ScanOptionsWithTabs(
    onScanPdfClick: () -> Unit,
    onScanFabClick: () -> Unit,
    modifier: Modifier
) {
    val selectedTab = remember { mutableIntStateOf(0) }
    Column(modifier = modifier) {
        Text(
            stringResource(2131755038),
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(top = 12.dp)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp)
                .height(48.dp)
                .background(Color(0xFFFCDFE2), RoundedCornerShape(36.dp))
        ) {
            TabItem(stringResource(2131755320), selectedTab.intValue == 0, Modifier.weight(1f).fillMaxHeight()) {
                selectedTab.intValue = 0
            }
            TabItem(stringResource(2131755349), selectedTab.intValue == 1, Modifier.weight(1f).fillMaxHeight()) {
                selectedTab.intValue = 1
            }
            TabItem(stringResource(2131755309), selectedTab.intValue == 2, Modifier.weight(1f).fillMaxHeight()) {
                selectedTab.intValue = 2
            }
            TabItem(stringResource(2131755321), selectedTab.intValue == 3, Modifier.weight(1f).fillMaxHeight()) {
                selectedTab.intValue = 3
            }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painterResource(id = 2131165387),
                    contentDescription = null,
                    modifier = Modifier.size(210.dp)
                )
                Text(
                    stringResource(2131755114),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 28.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                // Same click-target pattern as the options panel, but with a single animation
                // behind the label.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 24.dp)
                        .clickable {
                            onScanPdfClick.invoke()
                        }
                ) {
                    LottieAnimation(
                        composition = rememberLottieComposition(
                            LottieCompositionSpec.Asset("button/data.json"),
                            imageAssetsFolder = "button/images"
                        ).value,
                        modifier = Modifier.height(70.dp),
                        iterations = LottieConstants.IterateForever
                    )
                    Text(
                        stringResource(2131755304),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(PaddingValues(start = 0.dp)),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // align(Alignment.End) places the scan icon at the right edge of the centered
                // column.
                Image(
                    painterResource(id = 2131165426),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 2.dp, end = 24.dp)
                        .size(72.dp)
                        .clickable { onScanFabClick() }
                )
            }
        }
    }
}

/**
 * Compares byteCount bytes of a, starting at aOffset, with the bytes of b starting at bOffset, and
 * stops at the first difference. It checks no bounds itself, so callers must validate both ranges
 * first, for instance with checkRange; an index out of range throws
 * ArrayIndexOutOfBoundsException. A byteCount of zero or less returns true without reading
 * anything.
 */
fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) {
            return false
        }
    }
    return true
}

/**
 * Throws ArrayIndexOutOfBoundsException unless offset and byteCount describe a range that fits
 * inside a sequence of length size; otherwise it returns normally.
 */
fun checkRange(size: Long, offset: Long, byteCount: Long) {
    // offset or byteCount is negative exactly when either operand is negative, because OR keeps a
    // set sign bit. Comparing size - offset with byteCount avoids computing offset + byteCount,
    // which could overflow. Example: size 10, offset 4 and byteCount 7 give 6 < 7 and throw; a
    // byteCount of 6 passes.
    if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

// Hex form of the value without leading zeros
fun intToHex(value: Int): String {
    // Zero needs its own case because the loop below would skip all eight digits and return an
    // empty string.
    if (value == 0) {
        return "0"
    }
    // Looks up each of the eight 4-bit groups, from the most significant to the least. The 0xf
    // mask keeps every index in 0..15 even for negative values, where shr copies the sign bit; -1,
    // for example, gives index 15 eight times.
    val result = charArrayOf(
        HEX_DIGITS[value shr 28 and 0xf],
        HEX_DIGITS[value shr 24 and 0xf],
        HEX_DIGITS[value shr 20 and 0xf],
        HEX_DIGITS[value shr 16 and 0xf],
        HEX_DIGITS[value shr 12 and 0xf],
        HEX_DIGITS[value shr 8 and 0xf],
        HEX_DIGITS[value shr 4 and 0xf],
        HEX_DIGITS[value and 0xf]
    )
    // Skips leading entries equal to '0', and the i < 8 bound stops the scan at the end of the
    // array. For 26 the indices are 0,0,0,0,0,0,1,10, and the result starts at the first character
    // that is not '0'.
    var i = 0
    while (i < 8 && result[i] == '0') {
        i++
    }
    // concatToString(i, 8) copies characters i through 7, dropping the skipped prefix.
    return result.concatToString(i, 8)
}
