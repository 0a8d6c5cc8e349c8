/*
 * Holds the strip's two spacer item lambdas as object properties, so each is created once and
 * every caller gets the same instance; both pass 0 as the changed flags.
 */
package app.pdf

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// The thumbnail strip's leading and trailing 20 dp spacers (PagerItemContent) as item content.
object PdfViewerSingletons {
    val leadingItem: @Composable LazyItemScope.() -> Unit = { PagerItemContent.ITEM(this, currentComposer, 0) }

    val trailingItem: @Composable LazyItemScope.() -> Unit = { PagerItemContent.ALT_ITEM(this, currentComposer, 0) }
}
