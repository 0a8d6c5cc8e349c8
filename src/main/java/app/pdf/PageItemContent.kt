/*
 * Composes one page thumbnail for a lazy list by calling the Composer by hand rather than through
 * composable functions. A clickable outer box, clipped to rounded corners, holds an inner box with
 * a 1 dp border that is colored only for the pager's current page. The bitmap state's value goes
 * to T4_2.a on a white background, and the page number string goes to U_2.b. The bitmap lives in a
 * remembered state that loadPage fills through renderPageLauncher, and a click launches selectPage
 * in the given scope to scroll the pager.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import P.U_2
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import app.ads.loader.T4_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import S.*
import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Thumbnail of one PDF page: clickable box with the rendered page, a selection border and the page number.
class PageItemContent(
    val scope: CoroutineScope,
    val pageSelection: PagerState,
    val viewModel: PdfViewModel,
    val renderer: PdfRenderer
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The Composer calls below must stay balanced: each of the two startReusableNode calls is
     * closed by an endNode, the inner one before the U_2.b call and the outer one last, and the
     * replace group ends before loadPage is handed on.
     */
    override fun invoke(itemScope: LazyItemScope, page: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // The page bits are filled in only when the caller left them zero: 32 if composer.changed(page)
        // holds, otherwise 16.
        if ((dirty and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(page)) 32 else 16)
        }
        // Returns before building anything only when the masked flags equal 144 and composer.skipping
        // holds.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            // Keeps the item's previous output, so no click lambda, remembered state or modifier
            // is rebuilt on this pass.
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        // aspectRatio takes width over height, so 65 dp wide gives 65 / 0.75 ≈ 86.7 dp tall.
        val thumbModifier = Modifier.width(65.dp).aspectRatio(0.75f)
        // The same radius feeds the clip and both border shapes, so the border follows the clipped
        // corners.
        val cornerRadius = 4f
        val clipped = thumbModifier.clip(RoundedCornerShape(cornerRadius.dp))
        // Rebuilt on each composition with the current page captured, so a click scrolls to the
        // page this item shows now.
        val clickable = clipped.clickable {
            scope.launch { selectPage(pageSelection, page) }
        }

        // Outer box
        val alignment = Alignment.TopStart
        val outerPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
        val outerHash = composer.compoundKeyHash
        val outerLocals = composer.currentCompositionLocalMap
        // materialize resolves composed modifiers such as clickable against this composer before
        // the node receives them.
        val outerModifier = composer.materialize(clickable)
        val nodeConstructor = ComposeUiNode.Constructor
        // Both boxes require composer.applier to be an Applier; otherwise composition stops with a
        // NullPointerException.
        val hasApplier = composer.applier is Applier<*>
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // A new node is made only while inserting; on recomposition the existing node is reused
        // and only the setters below update it.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // Updater.set applies a value only while inserting or when it differs from the remembered
        // one, the same check written out for the hash below.
        Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        // The hash is re-applied only when composer.inserting is set or the stored value differs from
        // outerHash.
        if (composer.inserting || composer.rememberedValue() != outerHash) {
            composer.updateRememberedValue(outerHash)
            composer.apply(outerHash, setHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
        val boxScope = BoxScopeInstance

        // Remembered bitmap of this page, loaded whenever the page changes
        composer.startReplaceGroup(576379892)
        var remembered = composer.rememberedValue()
        // The null holder is created only when the slot holds the Composer.Empty marker, so later passes
        // reuse the same holder and keep the loaded bitmap.
        if (remembered == Composer.Empty) {
            remembered = mutableStateOf(null)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val bitmapState = remembered as MutableState<Bitmap?>
        composer.endReplaceGroup()
        // Uses the renderer given to this object at construction, not viewModel.rendererState, and
        // writes its result into the remembered bitmapState.
        val loadPage: suspend CoroutineScope.() -> Unit = {
            renderPageLauncher(bitmapState, viewModel, renderer, page)
        }
        S.d_2.e(composer, page, loadPage)

        // Inner box with the selection border
        val fillMaxSize = Modifier.fillMaxSize()
        // Only the item equal to the pager's currentPage gets the colored border; with currentPage
        // 2, the item for page 2, given the string "3", is marked.
        val border = if (pageSelection.currentPage == page) {
            val selectedColor = Color(4294922577L)
            val shape = RoundedCornerShape(cornerRadius.dp)
            val brush = SolidColor(selectedColor)
            Modifier.border(1.dp, brush, shape)
        } else {
            val unselectedColor = Color.Transparent
            val shape = RoundedCornerShape(cornerRadius.dp)
            val brush = SolidColor(unselectedColor)
            Modifier.border(1.dp, brush, shape)
        }
        val borderedModifier = fillMaxSize.then(border)
        val innerPolicy = maybeCachedBoxMeasurePolicy(alignment, false)
        val innerHash = composer.compoundKeyHash
        val innerLocals = composer.currentCompositionLocalMap
        val innerModifier = composer.materialize(borderedModifier)
        // Reuses the applier check made for the outer box, since both nodes go through the same
        // composer.
        if (!hasApplier) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != innerHash) {
            composer.updateRememberedValue(innerHash)
            composer.apply(innerHash, setHash)
        }
        Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
        // Reading the state during composition records a dependency, so when the load stores a
        // bitmap this item recomposes with it; until then null is passed to T4_2.a.
        val bitmap = bitmapState.value
        val pageColor = Color.White
        val rectangleShape = RectangleShape
        T4_2.a(bitmap, fillMaxSize.background(pageColor, rectangleShape), ContentScale.FillBounds, composer, 1573304)
        // Closes the inner box; the calls after it belong to the outer box.
        composer.endNode()

        // Page number label
        U_2.b(
            (page + 1).toString(),
            with(boxScope) { modifier.align(Alignment.BottomCenter) }.then(Modifier.fillMaxWidth()).background(
                Color(1929379840),
                rectangleShape
            ).padding(vertical = 3.dp),
            pageColor.value.toLong(), 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
            composer.consume(LocalTypography).bodySmall, composer, 384, 0, 65016
        )
        // Closes the outer box; the U_2.b call above gets page + 1 as its text, so page 0 gives
        // "1", and a modifier aligned BottomCenter through boxScope.
        composer.endNode()
    }
}
