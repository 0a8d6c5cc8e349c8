/*
 * Emits, directly through the Composer, a full-height clickable backdrop that holds a rounded
 * two-entry menu aligned with a list item's vertical position. The invocation first reads screen
 * height and density and turns the item's packed position and size into a vertical dp offset. It
 * then emits four UI nodes in strict nesting: the backdrop, the menu container inside it, and the
 * two entries inside the container, with a thin divider between the entries. Each click handler is
 * wrapped in a ClickAction that is remembered in its own replace group and rebuilt only when its
 * callback changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.norralix

import android.content.res.Configuration

import actions.ClickAction
import common.PainterLoader
import common.Spacers
import common.StringLoader
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import image.ImageComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import layout.ColumnPolicies
import layout.RowPolicies
import androidx.compose.material3.Typography
import material.TextComposable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.foundation.shape.RoundedCornerShape
import app.work.runner.LoadStepAction
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import app.notice.*

/**
 * 按条目的位置与尺寸计算浮层的垂直偏移，渲染含两个操作项的浮层菜单。
 */
class ScanActionsContent(
    val onPrimaryClick: () -> Unit,
    val itemSize: Long,
    val itemOffset: Long,
    onLeftClick: LoadStepAction,
    onRightClick: LoadStepAction,
) : Function2<Composer, Int, Unit> {

    // Both entry callbacks are stored under the plain function type. The click wrappers below cast
    // them back to LoadStepAction, which holds because these fields are only assigned from the
    // constructor parameters.
    val onLeftClick: () -> Any? = onLeftClick
    val onRightClick: () -> Any? = onRightClick

    override fun invoke(composer: Composer, changed: Int) {
        // Standard restartable-group check: when the changed bits report nothing new and the
        // composer allows skipping, the previous output is kept and nothing below runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val configuration = composer.consume(LocalConfiguration)
            val density = composer.consume(LocalDensity)
            // Screen height is converted to pixels so it can be compared with the item's y, which
            // is also in pixels.
            val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
            // 低 32 位为条目高度
            val itemHeight = (itemSize and 0xffffffffL).toInt()
            val itemHeightDp = with(density) { itemHeight.toDp().value }
            val offset = itemOffset
            // Offset(offset) unpacks the stored Long; only its y part is used, converted from
            // pixels to dp.
            val offsetYDp = with(density) { Offset(offset).y.toDp().value }
            val itemHeightDpForBase = with(density) { itemHeight.toDp().value }
            val divisor = 3f
            // The base position is the item's top plus a third of its height, in dp. At density 2,
            // a 120 px item at y = 300 px gives 60 / 3 + 150 = 170 dp.
            var menuOffsetY = itemHeightDpForBase / divisor + offsetYDp
            // 条目位于屏幕下方三分之一时，浮层上移一个条目高度
            if (Offset(offset).y > screenHeightPx / divisor * 2) {
                // The test is done in pixels. With an 800 dp screen at density 2, the threshold is
                // 1600 / 3 * 2, about 1066.7 px. So the same 120 px item at y = 1200 px moves the
                // menu from 20 + 600 = 620 dp up to 560 dp.
                menuOffsetY -= itemHeightDp
            }

            val modifier = Modifier
            val fillMaxElement = Modifier.fillMaxHeight()
            // The remembered slot in this group holds the backdrop's ClickAction. It is rebuilt
            // only when composer.changed reports a different onPrimaryClick, or on first
            // composition, when the slot still holds Composer.Empty.
            composer.startReplaceGroup(-1780565240)
            val onPrimary = onPrimaryClick
            val primaryChanged = composer.changed(onPrimary)
            var primaryAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (primaryChanged || primaryAction === empty) {
                primaryAction = ClickAction(onPrimary, 4)
                composer.updateRememberedValue(primaryAction)
            }
            val primaryFunction = primaryAction as () -> Unit
            composer.endReplaceGroup()
            // The backdrop is clickable with no interaction source and no indication, so tapping
            // outside the menu calls onPrimaryClick without a press effect; the two entries below
            // use the default clickable.
            val primaryModifier = fillMaxElement.clickable(
                null,
                null,
                onClick = primaryFunction,
            )
            // The backdrop aligns its child to the top end, so the menu sits at the end edge, 36
            // dp in from it because of the padding below.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopEnd, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(primaryModifier)
            val constructor = ComposeUiNode.Constructor
            // Nodes can only be emitted through an Applier. hasApplier is computed once here
            // and checked again before each of the four nodes.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            // Emits the backdrop node: a new node when the composer is inserting, otherwise the
            // existing node is reused and only the setters below update it.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insertion or when it differs from the
            // remembered one, so recompositions with an unchanged hash skip the apply.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)

            // Width IntrinsicSize.Max makes the container as wide as its widest entry, and at
            // least 84 dp, so both full-width entries share one width; menuOffsetY moves it down
            // from the top.
            val menuModifier = modifier.padding(end = 36.dp)
                .width(IntrinsicSize.Max)
                .widthIn(min = 84.dp)
                .offset(y = menuOffsetY.dp)
            val menuBackground = Color(4294696929L)
            val cornerRadius = 6.0f
            // The background is drawn with the same 6 dp rounded shape that clips the content, so
            // entry press effects stay inside the corners.
            val pillModifier = menuModifier.background(
                menuBackground,
                RoundedCornerShape(cornerRadius.dp),
            ).clip(
                RoundedCornerShape(cornerRadius.dp),
            )
            val rowPolicy = RowPolicies.measurePolicy(Alignment.Start, composer, 0)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(pillModifier)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            // Container node, nested inside the backdrop node that is still open above.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)

            val fillWidthElement = Modifier.fillMaxWidth()
            // Same remember pattern as the backdrop, in its own group so the left and right
            // ClickActions occupy separate slots.
            composer.startReplaceGroup(-34359020)
            val onLeft = onLeftClick
            val leftChanged = composer.changed(onLeft)
            var leftAction = composer.rememberedValue()
            if (leftChanged || leftAction === empty) {
                leftAction = ClickAction(onLeft as LoadStepAction, 5)
                composer.updateRememberedValue(leftAction)
            }
            val leftFunction = leftAction as () -> Unit
            composer.endReplaceGroup()
            val leftButtonModifier = fillWidthElement.clickable(onClick = leftFunction)
            val itemPadding = 8.0f
            // Each entry fills the container width and pads 8 dp on all sides; the policy below
            // centers its icon and label vertically.
            val leftPadded = leftButtonModifier.padding(horizontal = itemPadding.dp, vertical = itemPadding.dp)
            val columnArrangement = Arrangement.Start
            val columnAlignment = Alignment.CenterVertically
            val leftPolicy = ColumnPolicies.measurePolicy(columnArrangement, columnAlignment, composer, 0)
            val leftKeyHash = composer.compoundKeyHash
            val leftLocals = composer.currentCompositionLocalMap
            val leftModifier = composer.materialize(leftPadded)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            // Left entry node, nested in the container; it stays open until the endNode after its
            // label.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(leftPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(leftLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != leftKeyHash) {
                composer.updateRememberedValue(leftKeyHash)
                composer.apply(leftKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(leftModifier, setModifier)
            // A 16 dp icon comes first, then the label 4 dp after it, in black labelLarge text.
            val leftIcon = PainterLoader.load(2131165390, composer)
            val iconSize = 16.0f
            ImageComposable.image(
                leftIcon,
                modifier.size(iconSize.dp),
                null,
                null,
                0.0f,
                null,
                composer,
                440,
            )
            val leftLabel = StringLoader.load(2131755323, composer)
            val typographyLocal = LocalTypography
            val leftStyle = composer.consume(typographyLocal).labelLarge
            // Color.value is the packed ULong; the text call takes it as a Long.
            val labelColor = Color.Black.value.toLong()
            val labelPadding = 4.0f
            TextComposable.text(
                leftLabel,
                modifier.padding(start = labelPadding.dp),
                labelColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                leftStyle,
                composer,
                432,
                0,
                65528,
            )
            // Closes the left entry, so the divider and the right entry become its siblings inside
            // the container.
            composer.endNode()

            // Divider: a 0.5 dp full-width line with 4 dp horizontal padding, drawn in a fixed
            // color.
            Spacers.spacer(
                composer,
                fillWidthElement.height(0.5.dp).padding(horizontal = labelPadding.dp).background(
                    Color(436207616),
                    RectangleShape,
                ),
            )

            // The right entry repeats the left entry's pattern with its own callback, icon and
            // label.
            composer.startReplaceGroup(-34322987)
            val onRight = onRightClick
            val rightChanged = composer.changed(onRight)
            var rightAction = composer.rememberedValue()
            if (rightChanged || rightAction === empty) {
                rightAction = ClickAction(onRight as LoadStepAction, 6)
                composer.updateRememberedValue(rightAction)
            }
            val rightFunction = rightAction as () -> Unit
            composer.endReplaceGroup()
            val rightPadded = fillWidthElement.clickable(onClick = rightFunction).padding(
                horizontal = itemPadding.dp,
                vertical = itemPadding.dp,
            )
            val rightPolicy = ColumnPolicies.measurePolicy(columnArrangement, columnAlignment, composer, 0)
            val rightKeyHash = composer.compoundKeyHash
            val rightLocals = composer.currentCompositionLocalMap
            val rightModifier = composer.materialize(rightPadded)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rightPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rightLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rightKeyHash) {
                composer.updateRememberedValue(rightKeyHash)
                composer.apply(rightKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rightModifier, setModifier)
            ImageComposable.image(
                PainterLoader.load(2131165389, composer),
                modifier.size(iconSize.dp),
                null,
                null,
                0.0f,
                null,
                composer,
                440,
            )
            val rightLabel = StringLoader.load(2131755307, composer)
            val rightStyle = composer.consume(typographyLocal).labelLarge
            TextComposable.text(
                rightLabel,
                modifier.padding(start = labelPadding.dp),
                labelColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                rightStyle,
                composer,
                432,
                0,
                65528,
            )
            // The three endNode calls close, in reverse order of opening, the right entry, the
            // container and the backdrop; dropping or reordering one corrupts the node tree.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
