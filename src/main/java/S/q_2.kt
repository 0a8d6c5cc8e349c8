@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package S

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/**
 * Bridge: the made-up name of Compose's [Composer], with the obfuscated member names the
 * decompiled composables call on it.
 */
typealias q_2 = Composer

fun Composer.U(key: Int): Composer = startRestartGroup(key)
fun Composer.s(): ScopeUpdateScope? = endRestartGroup()

/** The restart block of a recompose scope; it can only be set (ScopeUpdateScope.updateScope). */
var ScopeUpdateScope.d: (Any?, Any?) -> Unit
    get() = throw UnsupportedOperationException("the restart block can only be set")
    set(block) = updateScope { composer, changed -> block(composer, changed) }

fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.y(): Boolean = skipping
fun Composer.N() = skipToGroupEnd()
fun Composer.P() = startDefaults()
fun Composer.x(): Boolean = defaultsInvalid
fun Composer.r() = endDefaults()
fun Composer.T(key: Int) = startReplaceableGroup(key)
fun Composer.S(key: Int) = startReplaceGroup(key)

/** Ends the innermost group, or the current node when [isNode] is true (ComposerImpl.end). */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.I(): Any? = rememberedValue()
fun Composer.c0(value: Any?) = updateRememberedValue(value)
fun <T> Composer.l(local: CompositionLocal<T>): T = consume(local)
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.W() = startReusableNode()
fun <T> Composer.m(factory: () -> T) = createNode(factory)
fun Composer.f0() = useNode()
val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
val Composer.a: Applier<*> get() = applier
