/*
 * Draws a loading screen and provides helpers that search the modifier-node tree. SyncScreen gets
 * a LoadViewModel from the ViewModelStoreOwner and remembers two Boolean states, isJumping and
 * isError. It passes them by reference to LifecycleObserverEffect and emits a Box with a cropped
 * background that holds SyncStatus. SyncStatus remembers a float progress and an Animatable,
 * starts one of two coroutines, and lays out two centred texts above ProgressIndicator, which
 * draws through a remembered ProgressCanvasDrawer. Each composable compares its parameters, skips
 * when none changed, and re-registers itself with changed or 1. The other functions walk ancestor
 * or descendant nodes whose kind bits include 262144.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ads.loader

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import app.loading.AdLoadCoroutine
import app.loading.LifecycleObserverEffect
import app.loading.LoadViewModel
import app.loading.ProgressCanvasDrawer
import app.loading.ProgressFillCoroutine
import app.progress.ProgressSource
import app.state.StateReader
import app.work.runner.LoadStepAction
import S.*
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.areObjectsOfSameType
import androidx.compose.ui.materialize
import androidx.compose.ui.draw.paint
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.collection.MutableVector
import P.*
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Root composable of the screen. The viewModel argument is only used on skip and restart paths. On
 * a call whose changed lacks bit 1, the instance always comes from ViewModelLookup.get, whatever
 * was passed in. Skipping depends only on isColdStart and modifier.
 */
fun SyncScreen(
    isColdStart: Boolean,
    viewModel: LoadViewModel?,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-680804876)
    // Changed flags of the parameters that are compared again on recomposition
    var dirty = (if ((changed and 14) == 0) (if (composer.changed(isColdStart)) 4 else 2) or changed else changed) or 16
    // The modifier's slot gets 256 when it differs from the last composition and 128 when it is
    // equal. The line above always ORs in 16 for viewModel, so viewModel never counts as changed.
    if ((changed and 896) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    val resolvedViewModel: LoadViewModel?
    if ((dirty and 731) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        // The skip path keeps the incoming viewModel, so the restart lambda below still captures
        // an instance.
        resolvedViewModel = viewModel
    } else {
        composer.startDefaults()
        // The restart lambda passes changed or 1, so a restart reuses the viewModel it captured
        // instead of looking it up again, unless composer.defaultsInvalid is true.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            resolvedViewModel = viewModel
        } else {
            composer.startReplaceableGroup(1729797275)
            // A null owner ends composition with the IllegalStateException below rather than
            // composing without a view model.
            val owner = V1.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners that implement HasDefaultViewModelProviderFactory supply their own extras. Any other
            // owner falls back to CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val created = ViewModelLookup.get(LoadViewModel::class, owner, extras, composer)
            composer.endReplaceGroup()
            resolvedViewModel = created
        }
        composer.endDefaults()
        composer.startReplaceGroup(369812438)
        // This is a remembered slot. Composer.Empty marks an empty slot, so the flag is created once as
        // false and then survives recompositions.
        var jumpingValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (jumpingValue === empty) {
            jumpingValue = mutableStateOf(false)
            composer.updateRememberedValue(jumpingValue)
        }
        val isJumping = jumpingValue as MutableState<Boolean>
        composer.endReplaceGroup()
        // rememberedValue hands out slots in the order they were written. These two groups must
        // therefore keep their order and keys, or the isJumping and isError states would be read
        // from each other's slots.
        composer.startReplaceGroup(369814582)
        var errorValue = composer.rememberedValue()
        if (errorValue === empty) {
            errorValue = mutableStateOf(false)
            composer.updateRememberedValue(errorValue)
        }
        val isError = errorValue as MutableState<Boolean>
        composer.endReplaceGroup()
        val context = composer.consume(LocalContext)
        val lifecycleOwner = composer.consume(LocalLifecycleOwner)
        // The effect object gets the MutableState references, not their current values. A write
        // through them changes what SyncStatus receives on the next composition.
        S.d_2.c(lifecycleOwner, LifecycleObserverEffect(lifecycleOwner, isColdStart, isError, isJumping), composer)
        // The resource id is used as given. ContentScale.Crop on the next line scales the image to
        // cover the box and trims what overflows.
        val background = ImageResources.painter(2131165312, composer)
        val boxModifier = modifier.paint(background, contentScale = ContentScale.Crop)
        // Children are aligned to the top start, and propagateMinConstraints is false, so children
        // may be smaller than the box's minimum.
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializeModifier = composer.materialize(boxModifier)
        val constructor = ComposeUiNode.Constructor
        // Emitting the node requires an applier of type Applier. Any other applier ends in an
        // exception.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        // A reusable node is created only while the composer is inserting (first composition at
        // this position). Otherwise the node already at this position is reused and only its
        // properties are updated.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied on insert, or when the remembered hash differs. A reused node at
        // a new position therefore gets the current hash.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializeModifier, ComposeUiNode.SetModifier)
        val boxScopeInstance = BoxScopeInstance
        // resolvedViewModel must be non-null here, because !! throws NullPointerException. Reading
        // .value makes this scope recompose when the returned state changes.
        val loaded = S.d_2.v(resolvedViewModel!!.loaded, composer).value
        // changed = 0 leaves every parameter slot empty, so SyncStatus compares all five itself.
        SyncStatus(
            isJumping = isJumping.value,
            progress = loaded,
            isError = isError.value,
            modifier = with(boxScopeInstance) { Modifier.align(Alignment.BottomCenter) }.navigationBarsPadding()
                .padding(bottom = 78.dp),
            onJump = LoadStepAction(resolvedViewModel, context, isError, 3),
            composer = composer,
            changed = 0
        )
        composer.endNode()
    }
    // A null scope means nothing read in this group can invalidate it, so no restart is
    // registered. Otherwise the lambda re-enters with changed or 1, which makes the defaults block
    // reuse resolvedViewModel instead of looking it up again.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer, _ ->
            SyncScreen(isColdStart, resolvedViewModel, modifier, restartComposer, changed or 1)
        }
    }
}

/**
 * Shows a title, a subtitle and a progress bar, and starts the coroutine that drives progressAnim.
 * The five parameters use the pairs 4/2, 32/16, 256/128, 2048/1024 and 16384/8192 for
 * changed/unchanged. onJump is compared by instance, not equality.
 */
fun SyncStatus(
    isJumping: Boolean,
    progress: Boolean,
    isError: Boolean,
    modifier: Modifier,
    onJump: LoadStepAction,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1702787369)
    var dirty = if ((changed and 14) == 0) (if (composer.changed(isJumping)) 4 else 2) or changed else changed
    if ((changed and 112) == 0) {
        dirty = dirty or (if (composer.changed(progress)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        dirty = dirty or (if (composer.changed(isError)) 256 else 128)
    }
    if ((changed and 7168) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    if ((57344 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onJump)) 16384 else 8192)
    }
    // 9362 = 2 + 16 + 128 + 1024 + 8192, the unchanged value of all five slots. Example: progress
    // flipping from false to true puts 32 in place of 16, the masked value becomes 9378, and the
    // body recomposes.
    if ((dirty and 46811) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1696738379)
        // progressAnim starts at 0 and survives recompositions. The coroutines below write to it,
        // and the StateReader for ProgressIndicator wraps it.
        var progressState = composer.rememberedValue()
        val empty = Composer.Empty
        if (progressState === empty) {
            progressState = mutableFloatStateOf(0.0f)
            composer.updateRememberedValue(progressState)
        }
        val progressAnim = progressState as MutableFloatState
        composer.endReplaceGroup()
        composer.startReplaceGroup(1696740608)
        // The Animatable starts at 0f and is created once. Both coroutine branches share the same
        // instance, so switching branches keeps its current value.
        var tweenState = composer.rememberedValue()
        if (tweenState === empty) {
            tweenState = Animatable(0f)
            composer.updateRememberedValue(tweenState)
        }
        val progressTween = tweenState as Animatable<Float, AnimationVector1D>
        composer.endReplaceGroup()
        // AdLoadCoroutine runs only when progress and isJumping are both true. Otherwise
        // ProgressFillCoroutine is used with progress and isJumping as inputs. The two branches
        // open groups with different keys, so a switch replaces whatever the other branch held in
        // its group.
        if (progress && isJumping) {
            composer.startReplaceGroup(1059498145)
            val context = composer.consume(LocalContext)
            S.d_2.e(composer, Unit, AdLoadCoroutine(context, isError, progressTween, onJump, progressAnim, null))
        } else {
            composer.startReplaceGroup(1061858175)
            S.d_2.f(progress, isJumping, ProgressFillCoroutine(progressTween, progressAnim, null), composer)
        }
        composer.endReplaceGroup()
        // F.r_2.a supplies the measure policy for this node, with horizontally centred children.
        val measurePolicy = F.r_2.a(Alignment.CenterHorizontally, composer, 0)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializeModifier = composer.materialize(modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializeModifier, ComposeUiNode.SetModifier)
        val text = StringResources.string(2131755038, composer)
        val typographyKey = LocalTypography
        val titleStyle = composer.consume(typographyKey).bodyLarge
        // Size and colour go through as packed Long values rather than as TextUnit and Color
        // objects.
        val titleSize = 20.sp.packedValue
        val titleColor = Color.Black.value.toLong()
        val titleWeight = FontWeight.Bold
        val modifierCompanion = Modifier
        // fillWidth is reused for both texts and, through then, as the base width of the progress
        // bar.
        val fillWidth = Modifier.fillMaxWidth()
        P.U_2.b(
            text,
            fillWidth,
            titleColor,
            titleSize,
            null,
            titleWeight,
            null,
            0L,
            null,
            TextAlign.Center,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer,
            200112,
            0,
            64976
        )
        val text2 = StringResources.string(2131755313, composer)
        val subtitleStyle = composer.consume(typographyKey).bodyMedium
        // The subtitle colour is a fixed ARGB value. The subtitle also takes bodyMedium and a 2dp
        // top gap under the title, with no explicit size or weight.
        val subtitleColor = Color(2566914048L).value.toLong()
        P.U_2.b(
            text2,
            fillWidth.padding(top = 2.dp),
            subtitleColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign.Center,
            0L,
            0,
            false,
            0,
            0,
            null,
            subtitleStyle,
            composer,
            432,
            0,
            65016
        )
        // The bar's colours are a fixed value and the theme's primary colour. ProgressIndicator
        // receives both as packed Longs and forwards them to ProgressCanvasDrawer.
        val progressBarStart = Color(4294955216L).value.toLong()
        val progressBarEnd = composer.consume(LocalColorScheme).primary.value.toLong()
        composer.startReplaceGroup(301896458)
        var progressReader = composer.rememberedValue()
        if (progressReader === empty) {
            // The StateReader is created only while the slot is empty and is never replaced.
            // ProgressIndicator therefore gets the same progress instance on every composition.
            progressReader = StateReader(8, progressAnim)
            composer.updateRememberedValue(progressReader)
        }
        val readProgress = progressReader as Function0<*>
        composer.endReplaceGroup()
        // 390 = 6 + 384: the value 6 in the progressStart slot and 384 in the progress slot make
        // ProgressIndicator skip composer.changed for both. After masking with 5851, those slots
        // read 2 and 128, the unchanged values.
        ProgressIndicator(
            progressStart = progressBarStart,
            progressEnd = progressBarEnd,
            progress = readProgress,
            modifier = modifierCompanion.padding(top = 32.dp)
                .then(fillWidth)
                .padding(horizontal = 68.dp)
                .clip(RoundedCornerShape(18.dp))
                .height(6.dp),
            composer = composer,
            changed = 390
        )
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer, _ ->
            SyncStatus(
                isJumping,
                progress,
                isError,
                modifier,
                onJump,
                restartComposer,
                changed or 1
            )
        }
    }
}

/**
 * Draws the bar through a remembered ProgressCanvasDrawer. The drawer is rebuilt only when a
 * colour slot reports a change or the wrapped progress differs from the one stored at this
 * position. The modifier is forwarded with its change state.
 */
fun ProgressIndicator(
    progressStart: Long,
    progressEnd: Long,
    progress: Function0<*>,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(942322878)
    var dirty = if ((changed and 14) == 0) (if (composer.changed(progressStart)) 4 else 2) or changed else changed
    if ((changed and 112) == 0) {
        dirty = dirty or if (composer.changed(progressEnd)) 32 else 16
    }
    if ((changed and 896) == 0) {
        dirty = dirty or if (composer.changedInstance(progress)) 256 else 128
    }
    if ((changed and 7168) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 2048 else 1024
    }
    // 1170 = 2 + 16 + 128 + 1024, the unchanged value of all four slots. Any changed slot, or bit
    // 0 from a restart, forces the body to run.
    if ((dirty and 5851) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startReplaceGroup(1842335781)
        // This is true only when the progress slot reads 256. With 384 from SyncStatus it stays
        // false, so the first ProgressSource is kept for as long as this slot lives.
        val progressChanged = (dirty and 896) == 256
        var fixProgressValue = composer.rememberedValue()
        val empty = Composer.Empty
        if (progressChanged || fixProgressValue === empty) {
            // The progress function is wrapped with 22 into a ProgressSource, which the drawer
            // receives instead of the raw function.
            fixProgressValue = ProgressSource(progress, 22)
            composer.updateRememberedValue(fixProgressValue)
        }
        val fixProgress = fixProgressValue as Function0<*>
        composer.endReplaceGroup()
        composer.startReplaceGroup(1842338227)
        // Non-short-circuit so that the remembered progress is always compared
        val invalid = ((dirty and 14) == 4) or composer.changed(fixProgress) or ((dirty and 112) == 32)
        var drawerValue = composer.rememberedValue()
        // The drawer is rebuilt when progressStart reads 4, progressEnd reads 32, or fixProgress
        // differs from the value last seen. Otherwise the remembered drawer and its captured
        // colours are reused.
        if (invalid || drawerValue === empty) {
            drawerValue = ProgressCanvasDrawer(fixProgress, progressStart, progressEnd)
            composer.updateRememberedValue(drawerValue)
        }
        val drawer = drawerValue as Function1<*, *>
        composer.endReplaceGroup()
        // dirty shr 9 and 14 moves the modifier slot (1024/2048) into the first-parameter
        // position. Example: 2048 shr 9 = 4, so the callee sees the modifier as changed; 1024
        // gives 2, meaning unchanged.
        a.a_2.a(modifier, drawer, composer, dirty shr 9 and 14)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { restartComposer, _ ->
            ProgressIndicator(
                progressStart,
                progressEnd,
                progress,
                modifier,
                restartComposer,
                changed or 1
            )
        }
    }
}

fun setProgress(progressAnim: MutableFloatState, progress: Float) {
    progressAnim.floatValue = progress
}

/**
 * This walks up from the node's parent, through the rest of each chain and then through each
 * ancestor layout node. It returns the nearest TraversableNode whose traverseKey equals key, or null if there is
 * none. It throws if the node is not attached.
 */
fun findAncestorWithKey(node: DelegatableNode, key: Any?): TraversableNode? {
    val self = (node as Modifier.Node).node
    if (!self.isAttached) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }
    // The walk starts at the node just above self in its own chain. When that chain runs out, the
    // outer loop moves to the parent layout node.
    var next: Modifier.Node? = self.parent
    var layoutNode: LayoutNode? = node.requireLayoutNode()
    while (layoutNode != null) {
        // The head's aggregateChildKindSet covers every node of the chain. A clear 262144 bit lets
        // the whole layout node be passed over without visiting its nodes.
        if ((layoutNode.nodes.head.aggregateChildKindSet and 262144) != 0) {
            while (next != null) {
                if ((next.kindSet and 262144) != 0) {
                    var current: Modifier.Node? = next
                    // pivot holds nodes still to visit when a DelegatingNode has two or more
                    // delegates that carry the bit. It stays null otherwise.
                    var pivot: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is TraversableNode) {
                            if (key == current.traverseKey) {
                                return current
                            }
                        } else if ((current.kindSet and 262144) != 0 && current is DelegatingNode) {
                            // The first delegate with the bit becomes current. At the second,
                            // current and every later match move into pivot and current becomes
                            // null. Example: delegates A, B, C where only A and C carry the bit
                            // give pivot = [A, C].
                            var delegateNode: Modifier.Node? = current.delegate
                            var count = 0
                            while (delegateNode != null) {
                                if ((delegateNode.kindSet and 262144) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegateNode
                                    } else {
                                        if (pivot == null) {
                                            pivot = MutableVector<Modifier.Node>(16)
                                        }
                                        if (current != null) {
                                            pivot.add(current)
                                            current = null
                                        }
                                        pivot.add(delegateNode)
                                    }
                                }
                                delegateNode = delegateNode.child
                            }
                            // A single matching delegate is visited directly
                            if (count == 1) {
                                continue
                            }
                        }
                        // This is reached after a TraversableNode that did not match, a node
                        // without the bit, or a DelegatingNode with zero or several matching
                        // delegates. The next node comes from D0.n.b with pivot.
                        current = D0.n.b(pivot)
                    }
                }
                next = next.parent
            }
        }
        layoutNode = layoutNode.parent
        // The scan resumes at the tail of the parent layout node's chain. At the root, parent is
        // null, next is null too, the loop ends and null is returned.
        next = layoutNode?.nodes?.tail
    }
    return null
}

/**
 * This uses the same walk as findAncestorWithKey, but a match needs both the same traverseKey as node and
 * areObjectsOfSameType(node, current). The nearest match wins.
 */
fun findAncestorMatching(node: TraversableNode): TraversableNode? {
    val self = (node as Modifier.Node).node
    if (!self.isAttached) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }
    var next: Modifier.Node? = self.parent
    var layoutNode: LayoutNode? = node.requireLayoutNode()
    while (layoutNode != null) {
        if ((layoutNode.nodes.head.aggregateChildKindSet and 262144) != 0) {
            while (next != null) {
                if ((next.kindSet and 262144) != 0) {
                    var current: Modifier.Node? = next
                    var pivot: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is TraversableNode) {
                            // Both tests must hold. A node with the same key but of another type
                            // is passed over and the walk goes on toward the root.
                            if (node.traverseKey == current.traverseKey && areObjectsOfSameType(node, current)) {
                                return current
                            }
                        } else if ((current.kindSet and 262144) != 0 && current is DelegatingNode) {
                            var delegateNode: Modifier.Node? = current.delegate
                            var count = 0
                            while (delegateNode != null) {
                                if ((delegateNode.kindSet and 262144) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegateNode
                                    } else {
                                        if (pivot == null) {
                                            pivot = MutableVector<Modifier.Node>(16)
                                        }
                                        if (current != null) {
                                            pivot.add(current)
                                            current = null
                                        }
                                        pivot.add(delegateNode)
                                    }
                                }
                                delegateNode = delegateNode.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = D0.n.b(pivot)
                    }
                }
                next = next.parent
            }
        }
        layoutNode = layoutNode.parent
        next = layoutNode?.nodes?.tail
    }
    return null
}

/**
 * Calls visitor on each ancestor TraversableNode that has node's traverseKey and the same type,
 * nearest first, using the upward walk of findAncestorMatching. A visitor returning false ends the
 * walk. Without such a return, the walk runs to the root. An unattached node throws
 * IllegalStateException.
 */
fun visitAncestors(node: TraversableNode, visitor: Function1<TraversableNode, Boolean>) {
    val self = (node as Modifier.Node).node
    if (!self.isAttached) {
        throw IllegalStateException("visitAncestors called on an unattached node")
    }
    var next: Modifier.Node? = self.parent
    var layoutNode: LayoutNode? = node.requireLayoutNode()
    while (layoutNode != null) {
        if ((layoutNode.nodes.head.aggregateChildKindSet and 262144) != 0) {
            while (next != null) {
                if ((next.kindSet and 262144) != 0) {
                    var current: Modifier.Node? = next
                    var pivot: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is TraversableNode) {
                            // This defaults to true, so a TraversableNode that does not match
                            // never stops the walk. Only the visitor's own false return ends it.
                            var handlesParent = true
                            if (node.traverseKey == current.traverseKey && areObjectsOfSameType(node, current)) {
                                handlesParent = visitor.invoke(current)
                            }
                            if (!handlesParent) {
                                return
                            }
                        } else if ((current.kindSet and 262144) != 0 && current is DelegatingNode) {
                            var delegateNode: Modifier.Node? = current.delegate
                            var count = 0
                            while (delegateNode != null) {
                                if ((delegateNode.kindSet and 262144) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegateNode
                                    } else {
                                        if (pivot == null) {
                                            pivot = MutableVector<Modifier.Node>(16)
                                        }
                                        if (current != null) {
                                            pivot.add(current)
                                            current = null
                                        }
                                        pivot.add(delegateNode)
                                    }
                                }
                                delegateNode = delegateNode.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = D0.n.b(pivot)
                    }
                }
                next = next.parent
            }
        }
        layoutNode = layoutNode.parent
        next = layoutNode?.nodes?.tail
    }
}

/**
 * Calls visitor depth-first on each TraversableNode below node that has the same traverseKey and
 * type. Nodes that do not match act as ContinueTraversal. CancelTraversal returns at once.
 * SkipSubtreeAndContinueTraversal jumps to the next entry of branches. An unattached node throws,
 * with a message naming visitSubtreeIf.
 */
fun visitSubtree(node: TraversableNode, visitor: Function1<TraversableNode, TraverseDescendantsAction>) {
    val self = (node as Modifier.Node).node
    if (!self.isAttached) {
        throw IllegalStateException("visitSubtreeIf called on an unattached node")
    }
    // branches works as a stack: each pass removes its last entry, so the most recently added
    // branch is searched first.
    val branches = MutableVector<Modifier.Node>(16)
    val child = self.child
    // The search starts at self's child in its own chain when there is one. Otherwise D0.n.a is
    // given branches and self to fill the stack.
    if (child == null) {
        D0.n.a(branches, self)
    } else {
        branches.add(child)
    }
    l1@ while (branches.isNotEmpty()) {
        val removeAt = branches.removeAt(branches.size - 1)
        // A clear bit in the aggregate mask lets this whole chain be passed over, though D0.n.a is
        // still called for it below.
        if ((removeAt.aggregateChildKindSet and 262144) != 0) {
            var sibling: Modifier.Node? = removeAt
            while (sibling != null) {
                if ((sibling.kindSet and 262144) != 0) {
                    var pivot: MutableVector<Modifier.Node>? = null
                    var current: Modifier.Node? = sibling
                    while (current != null) {
                        if (current is TraversableNode) {
                            val action = if (node.traverseKey == current.traverseKey && areObjectsOfSameType(node, current)) {
                                visitor.invoke(current)
                            } else {
                                TraverseDescendantsAction.ContinueTraversal
                            }
                            if (action == TraverseDescendantsAction.CancelTraversal) {
                                return
                            }
                            if (action == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                // This skips the rest of this chain and the D0.n.a call at the end
                                // of the loop body for the entry just removed.
                                continue@l1
                            }
                        } else if ((current.kindSet and 262144) != 0 && current is DelegatingNode) {
                            var delegateNode: Modifier.Node? = current.delegate
                            var count = 0
                            while (delegateNode != null) {
                                if ((delegateNode.kindSet and 262144) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegateNode
                                    } else {
                                        if (pivot == null) {
                                            pivot = MutableVector<Modifier.Node>(16)
                                        }
                                        if (current != null) {
                                            pivot.add(current)
                                            current = null
                                        }
                                        pivot.add(delegateNode)
                                    }
                                }
                                delegateNode = delegateNode.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = D0.n.b(pivot)
                    }
                }
                // child moves inward along the chain toward its tail, so nodes are met outermost
                // first.
                sibling = sibling.child
            }
        }
        // Once a chain has been scanned, D0.n.a receives branches and the node the chain started
        // from before the next entry is taken.
        D0.n.a(branches, removeAt)
    }
}
