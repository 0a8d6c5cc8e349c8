/*
 * Wraps a three-argument composable lambda and forwards each call to it. The call is skipped when
 * the composer allows skipping and the flags show nothing changed.
 */
package app.ui.permission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

// Forwards the app bar slot to the wrapped content.
class TopAppBarContent(
    val content: Function3<RowScope, Composer, Int, Unit>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        var resolvedFlags = flags

        if ((flags and 0xe) == 0) {
            // For example, flags 0x10 with an unchanged scope become 0x12, which passes the skip
            // test below.
            resolvedFlags = resolvedFlags or if (composer.changed(scope)) 4 else 2
        }

        if ((resolvedFlags and 0x5b) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content.invoke(scope, composer, resolvedFlags and 0xe)
        }
    }
}
