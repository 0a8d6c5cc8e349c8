/*
 * Captures every argument ScanPdfScreen needs so the screen can be composed later as a (Composer,
 * Int) -> Unit. invoke forwards the stored values unchanged together with the composer it
 * receives. It ignores its own changed argument and instead passes the stored changedFlags, with
 * the lowest bit set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norralix

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import scan.ScanPdfKey
import app.ads.loader.ScanPdfComposables
import androidx.activity.result.ActivityResultLauncher

class ScanPdfDialogLambda constructor(
    val scanPdfKey: ScanPdfKey?,
    val intentLauncher: ActivityResultLauncher<*>,
    val launcherPermission: ActivityResultLauncher<*>,
    val scanPdfSenderLauncher: ActivityResultLauncher<*>,
    val nativeAdState: NativeAdState?,
    onRefreshNativeAd: RefreshNativeAdAction,
    onScanPdfDialogShowCallback: ScanPdfDialogShowCallback,
    val userCount: Int?,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Both callbacks are stored under wider function types and cast back in invoke. The casts
     * succeed because the constructor accepts only RefreshNativeAdAction and
     * ScanPdfDialogShowCallback values.
     */
    val onRefreshNativeAd: Function0<*> = onRefreshNativeAd
    val onScanPdfDialogShowCallback: Function1<*, *> = onScanPdfDialogShowCallback

    override fun invoke(composer: Composer, changed: Int): Unit = ScanPdfComposables.ScanPdfScreen(
        scanPdfKey,
        intentLauncher,
        launcherPermission,
        scanPdfSenderLauncher,
        nativeAdState,
        onRefreshNativeAd as RefreshNativeAdAction,
        onScanPdfDialogShowCallback as ScanPdfDialogShowCallback,
        userCount,
        composer,
        updateChangedFlags(changedFlags or 1)
    )
}
