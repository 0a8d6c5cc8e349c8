/*
 * Builds an executor-backed component for a ComponentContainer. The kind picks which qualified
 * Executor to look up, and CoroutineUtils.fromExecutor wraps it. The companion holds one shared
 * provider per qualifier.
 */
package app.executors

import containers.ComponentContainer
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier
import components.ComponentFactory
import components.Qualified
import dispatchers.CoroutineUtils
import java.util.concurrent.Executor

class ExecutorProvider(val kind: Int) : ComponentFactory {

    override fun create(container: ComponentContainer): Any? {
        return when (kind) {
            // The !! throws NullPointerException if the container has no Executor registered under
            // the requested qualifier.
            0 -> CoroutineUtils.fromExecutor((container.get(Qualified(BackgroundQualifier::class.java, Executor::class.java)))!!)

            1 ->
                CoroutineUtils.fromExecutor((container.get(Qualified(LightweightQualifier::class.java, Executor::class.java)))!!)

            2 -> {
                CoroutineUtils.fromExecutor((container.get(Qualified(UiQualifier::class.java, Executor::class.java)))!!)
            }

            3 ->
                CoroutineUtils.fromExecutor((container.get(Qualified(BlockingQualifier::class.java, Executor::class.java)))!!)

            else ->
                CoroutineUtils.fromExecutor((container.get(Qualified(BackgroundQualifier::class.java, Executor::class.java)))!!)
        }
    }

    companion object {
        val backgroundExecutorProvider: ExecutorProvider = ExecutorProvider(0)
        val blockingExecutorProvider: ExecutorProvider = ExecutorProvider(3)
        /**
         * Kind 4 has no branch of its own, so the default provider resolves the
         * BackgroundQualifier executor, the same one backgroundExecutorProvider uses.
         */
        val defaultExecutorProvider: ExecutorProvider = ExecutorProvider(4)
        val lightweightExecutorProvider: ExecutorProvider = ExecutorProvider(1)
        val uiExecutorProvider: ExecutorProvider = ExecutorProvider(2)
    }
}
