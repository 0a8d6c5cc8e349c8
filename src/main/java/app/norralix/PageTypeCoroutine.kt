/*
 * Sends the pager index for a page-type name on the activity's event channel; an unknown name
 * sends null, and a null name sends nothing.
 */
package app.norralix

import ppsa.vee.reamadgea.ui.home.MainActivity

class PageTypeCoroutine(val pageType: String?, val activity: MainActivity) {
    suspend operator fun invoke() {
        if (pageType != null) {
            val index = when (pageType) {
                "pdfPage" -> 0
                "wordPage" -> 1
                "pptPage" -> 3
                else -> null // 保持 null 作为未找到的标记
            }
            activity.eventChannel.send(index)
        }
    }
}
