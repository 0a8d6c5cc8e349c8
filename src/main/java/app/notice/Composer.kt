@file:JvmName("ComposerMembers")

package app.notice

/**
 * Bridge: Compose's Composer under a made-up name, with the member forms the decompiled files
 * call that the interface lacks.
 */
typealias Composer = androidx.compose.runtime.Composer

fun Composer.getSkipping(): Boolean = skipping

fun Composer.currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Ends the innermost group, or the current node when [isNode] is true (ComposerImpl.end). */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** endReplaceableGroup(); the flag is ComposerImpl.end's isNode, false here. */
fun Composer.endReplaceableGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
