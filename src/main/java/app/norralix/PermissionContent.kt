/*
 * Acts as a composable body that calls ScanPdfComposables.ScanResultSection again with the mode,
 * modifier and callbacks it captured.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norralix

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ads.loader.ScanPdfComposables
import app.pager.PageSelector

internal class PermissionContent(private val mode: Int, private val modifier: Modifier, private val onUiTypeChanged: PageSelector, private val onClickScanPdf: () -> Any?, private val onAllowed: PermissionAllowedAction, private val onRefuse: () -> Any?, private val changedFlags: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The second argument is ignored. Bit 1 is ORed into the captured flags before they are passed
     * on with the composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? { val composer = p1 as Composer?; val flags = updateChangedFlags(changedFlags or 1); ScanPdfComposables.ScanResultSection(mode, modifier, onUiTypeChanged, onClickScanPdf, onAllowed, onRefuse, composer, flags); return Unit }
}
