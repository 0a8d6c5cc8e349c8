/*
 * Stores the arguments of one of three composable calls in a single (Composer, Int) -> Unit object
 * that is invoked later. Each constructor puts different types into the shared payload, handler
 * and extra fields and sets kind to 0, 1 or 2. invoke switches on kind, casts the fields back and
 * forwards them to FileItemList, ImageTextItem or l4_2.a. invoke ignores its own changed argument
 * and instead passes the stored changedFlags, with the lowest bit set, through updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norralix

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.ads.loader.l4_2
import app.ads.loader.ScanPdfComposables
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class EntryWrapper : (Composer, Int) -> Unit {
    val kind: Int
    val title: String
    val modifier: Modifier
    /**
     * The type of this field depends on kind: a list for 0, a Painter for 1 and a nullable Painter
     * for 2.
     */
    val payload: Any?
    val handler: Any?
    val extra: Any?
    val changedFlags: Int

    constructor(
        title: String,
        modifier: Modifier,
        painter: Painter?,
        onClick: Function0<*>?,
        content: Function3<Any?, Any?, Any?, Any?>?,
        changedFlags: Int
    ) {
        kind = 2
        this.title = title
        this.modifier = modifier
        this.payload = painter
        this.handler = onClick
        this.extra = content
        this.changedFlags = changedFlags
    }

    constructor(
        title: String,
        list: List<*>,
        onItemClick: Function1<*, *>,
        onMoreClick: Function1<*, *>,
        modifier: Modifier,
        changedFlags: Int
    ) {
        kind = 0
        this.title = title
        this.payload = list
        this.handler = onItemClick
        this.extra = onMoreClick
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    constructor(
        iconPainter: Painter,
        title: String,
        subTitle: String,
        onMoreClick: ValueSetterAction,
        modifier: Modifier,
        changedFlags: Int
    ) {
        kind = 1
        this.payload = iconPainter
        this.title = title
        // For kind 1 the subtitle string is kept in handler and the ValueSetterAction is kept in
        // extra.
        this.handler = subTitle
        this.extra = onMoreClick
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * The casts hold because each kind is set only by the constructor that stored the matching
     * types. Any kind other than 0 or 1 is treated as 2.
     */
    override fun invoke(composer: Composer, changed: Int): Unit = when (kind) {
        0 -> ScanPdfComposables.FileItemList(
            title,
            payload as List<*>,
            handler as Function1<*, *>,
            extra as Function1<*, *>,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
        1 -> ScanPdfComposables.ImageTextItem(
            payload as Painter,
            title,
            handler as String,
            extra as ValueSetterAction,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
        else -> l4_2.a(
            title,
            modifier,
            payload as Painter?,
            handler as Function0<*>?,
            extra as Function3<Any?, Any?, Any?, Any?>?,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
