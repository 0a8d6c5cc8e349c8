/*
 * Item content for a lazy list that calls V_2.a with a 20.dp width modifier. ITEM and ALT_ITEM are
 * two shared instances, and both variants take the same path.
 */
package app.pdf

import androidx.compose.runtime.Composer
import app.ads.loader.V_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import S.*

class PagerItemContent(val variant: Int) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips the spacer when nothing changed and the composer is skipping
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    V_2.a(composer, Modifier.width(20.dp))
                }
            }
            else -> {
                // Same test as branch 0: changed 0x10 masks to 16 and may skip, while 0x11 masks
                // to 17 and always composes.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    V_2.a(composer, Modifier.width(20.dp))
                }
            }
        }
    }

    companion object {
        @JvmField
        val ITEM = PagerItemContent(0)

        @JvmField
        val ALT_ITEM = PagerItemContent(1)
    }
}
