/*
 * post runs the action synchronously against a fresh UseCaseScope. If the action queued any
 * events, post launches one PdfJobLauncher job on the IO scope, which receives the scope's list.
 */
package events

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pdf.tasks.PdfJobLauncher
import pdf.tasks.UseCaseScope

/**
 * The analytics bus. Each action runs where it is posted, so it reads the values of that moment, on
 * its own UseCaseScope; the events it adds go off the main thread to PdfJobLauncher, which routes
 * them by flag. An action may return the action to run instead
 * (`track { AnalyticsAction.LoadingStartShow }`). A failing action is dropped, like a failing event.
 */
object EventBus {
    /**
     * SupervisorJob stops one failed delivery from cancelling the scope for later posts, and the
     * empty handler discards uncaught failures so they never reach the thread's default handler.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })

    fun post(action: (UseCaseScope) -> Any?) {
        runCatching {
            val useCase = UseCaseScope()
            val next = action(useCase)
            @Suppress("UNCHECKED_CAST")
            if (next is Function1<*, *>) (next as (UseCaseScope) -> Any?)(useCase)
            if (useCase.domainDataList.isNotEmpty()) {
                scope.launch(block = PdfJobLauncher(useCase.domainDataList, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    fun track(action: (UseCaseScope) -> Any?) = post(action)
}
