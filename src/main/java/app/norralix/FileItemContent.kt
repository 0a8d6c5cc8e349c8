/*
 * Renders one row of a lazy list of scanned files and is called with the item scope, the index, a
 * composer and change flags. It first works out dirty bits for the scope and the index to decide
 * whether the body can be skipped. Otherwise it reads the ScanFileData at that index, picks a type
 * icon from fileType, builds a "date  size" subtitle and calls ImageTextItem. Remembered offset
 * and size states are shared between the PositionStateUpdater, which receives the row's layout
 * callbacks, and the SettingsLaunchAction used as the more-click handler. Clicking the row runs
 * ItemClickAction with onItemClick and the file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norralix

import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import app.ads.loader.l4_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda
import app.scan.ScanFileData
import position.PositionStateUpdater
import app.ads.loader.ScanPdfComposables
import util.FileSizeFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import S.*
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

class FileItemContent(
    val items: List<*>,
    val fileType: String,
    val sizeFormat: SimpleDateFormat,
    val onMoreClick: Function1<*, *>,
    val onItemClick: Function1<*, *>
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        val itemScope = scope as LazyItemScope
        val itemIndex: Int = (index as Number).toInt()
        val composerImpl = composer as Composer
        val changedFlags: Int = (changed as Number).toInt()
        // If the caller's flags say nothing about the scope (the bits under mask 6 are zero), the
        // composer compares the scope directly and records 4 when it changed or 2 when it did not.
        var dirty: Int = if ((changedFlags and 6) == 0) {
            (if (composerImpl.changed(itemScope)) 4 else 2) or changedFlags
        } else {
            changedFlags
        }
        // The index gets the same treatment under mask 0x30, recording 32 when it changed or 16
        // when it did not.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (composerImpl.changed(itemIndex)) 32 else 16
        }
        // The row is skipped only when the masked bits equal 146 (0x92) and the composer allows
        // skipping. That means the scope and the index were both reported unchanged (2 and 16),
        // bit 0x80 is set and the lowest bit is clear.
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // This throws if the index is outside items or if the element is not a ScanFileData.
            val file = items[itemIndex] as ScanFileData
            composerImpl.startReplaceGroup(-1078835371)
            // Any unrecognised file type falls back to the last icon resource.
            val typeIcon: Painter = when (fileType) {
                "typeExcel" -> {
                    composerImpl.startReplaceGroup(-1078566416)
                    l4_2.b(2131165385, composerImpl)
                }
                "typePdf" -> {
                    composerImpl.startReplaceGroup(-1078806542)
                    l4_2.b(2131165424, composerImpl)
                }
                "typeDoc" -> {
                    composerImpl.startReplaceGroup(-1078687502)
                    l4_2.b(2131165384, composerImpl)
                }
                else -> {
                    composerImpl.startReplaceGroup(-1078462318)
                    l4_2.b(2131165425, composerImpl)
                }
            }
            // This closes whichever branch group the when opened. The outer group opened above it
            // stays open until the end of the body, so start and end calls stay paired.
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1004615607)
            // rememberedValue returns Composer.Empty on first composition, so each state is
            // created once and then reused on every recomposition.
            var rememberedOffset: Any? = composerImpl.rememberedValue()
            if (rememberedOffset === Composer.Empty) {
                rememberedOffset = mutableStateOf(Offset.Zero)
                composerImpl.updateRememberedValue(rememberedOffset)
            }
            val offsetState = rememberedOffset as MutableState<Any?>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1004613389)
            var rememberedSize: Any? = composerImpl.rememberedValue()
            if (rememberedSize === Composer.Empty) {
                rememberedSize = mutableStateOf(IntSize(0L))
                composerImpl.updateRememberedValue(rememberedSize)
            }
            val sizeState = rememberedSize as MutableState<Any?>
            composerImpl.endReplaceGroup()
            val fileName: String = file.fileName
            val size: Long = file.fileSize
            val bytes: Double = size.toDouble()
            val numberFormat: NumberFormat = FileSizeFormat.decimalFormat
            // Picks the largest binary unit in which the size is at least 1
            val readableSize: Pair<String, String> = if (bytes / 1.099511627776E12 >= 1.0) {
                Pair(numberFormat.format(bytes / 1.099511627776E12), "TB")
            } else if (bytes / 1.073741824E09 >= 1.0) {
                Pair(numberFormat.format(bytes / 1.073741824E09), "GB")
            } else if (bytes / 1.048576E06 >= 1.0) {
                // Example: for 1,572,864 bytes the TB and GB ratios are below 1, and 1572864 /
                // 1048576 = 1.5, so this branch formats 1.5 and pairs it with "MB".
                Pair(numberFormat.format(bytes / 1.048576E06), "MB")
            } else if (bytes / 1024.0 >= 1.0) {
                Pair(numberFormat.format(bytes / 1024.0), "KB")
            } else if (size <= 0L) {
                Pair("0", "B")
            } else {
                Pair(numberFormat.format(size), "B")
            }
            val filePageOrSize: String =
                sizeFormat.format(file.fileLastDate) + "  " + readableSize.first + readableSize.second
            val moreClick = SettingsLaunchAction(
                onMoreClick,
                file,
                offsetState,
                sizeState
            )
            // All three animateItem specs use stiffness 400. The placement spec treats one pixel
            // on each axis as close enough to finish.
            val fadeInSpec = spring<Float>(stiffness = 400.0F)
            val placementSpec = spring(stiffness = 400.0F, visibilityThreshold = IntOffset(1, 1))
            val fadeOutSpec = spring<Float>(stiffness = 400.0F)
            val animateItem = with(itemScope) { Modifier.animateItem(fadeInSpec, placementSpec, fadeOutSpec) }
            composerImpl.startReplaceGroup(-1004595930)
            var rememberedUpdater: Any? = composerImpl.rememberedValue()
            // The updater is remembered so that the same instance, holding the same two states,
            // reaches onGloballyPositioned on every recomposition.
            if (rememberedUpdater === Composer.Empty) {
                rememberedUpdater = PositionStateUpdater(1, sizeState, offsetState)
                composerImpl.updateRememberedValue(rememberedUpdater)
            }
            val onPositioned = rememberedUpdater as Function1<*, *>
            composerImpl.endReplaceGroup()
            // The modifier applies item animation, then the position callback, then full width,
            // then a click with a null interaction source and a null indication.
            ScanPdfComposables.ImageTextItem(
                typeIcon,
                fileName,
                filePageOrSize,
                moreClick,
                animateItem.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    .then(Modifier.fillMaxWidth())
                    .clickable(
                        null,
                        null,
                        onClick = ItemClickAction(0, onItemClick, file)
                    ),
                composerImpl,
                8
            )
            composerImpl.endReplaceGroup()
        }
        return Unit
    }
}
