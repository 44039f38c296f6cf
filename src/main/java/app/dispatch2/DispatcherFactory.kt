/*
 * Builds ExecutorDispatcher instances from executors held in a FocusHelper container. Each factory
 * carries a kind number, and create uses it to pick the qualifier whose executor gets wrapped.
 */
package app.dispatch2

import components.ComponentFactory
import components.Qualified
import coroutines.ExecutorDispatcher
import executors.BackgroundExecutor
import executors.ComputeExecutor
import executors.IoExecutor
import executors.NetworkExecutor
import focus.FocusHelper
import java.util.concurrent.Executor

class DispatcherFactory(val kind: Int) : ComponentFactory {

    // Wraps the executor registered under the qualifier that belongs to this kind.
    override fun create(container: FocusHelper): Any? {
        // Kinds 0, 1 and 2 pick background, io and network. Any other value, such as 3 or -1,
        // falls to compute.
        return when (kind) {
            0 -> ExecutorDispatcher(container.get(Qualified(BackgroundExecutor::class.java, Executor::class.java)))
            1 -> ExecutorDispatcher(container.get(Qualified(IoExecutor::class.java, Executor::class.java)))
            2 -> ExecutorDispatcher(container.get(Qualified(NetworkExecutor::class.java, Executor::class.java)))
            else -> ExecutorDispatcher(container.get(Qualified(ComputeExecutor::class.java, Executor::class.java)))
        }
    }

    /**
     * Four shared factories numbered 0 to 3. JvmField exposes them as static fields to Java
     * callers.
     */
    companion object {
        @JvmField
        val background: DispatcherFactory = DispatcherFactory(0)

        @JvmField
        val io: DispatcherFactory = DispatcherFactory(1)

        @JvmField
        val network: DispatcherFactory = DispatcherFactory(2)

        @JvmField
        val compute: DispatcherFactory = DispatcherFactory(3)
    }
}
