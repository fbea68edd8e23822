/*
 * Firebase component factory that looks up the executor qualified with @Blocking in the container.
 * It wraps that executor as a coroutine dispatcher, so coroutines dispatched on it run on that
 * same executor.
 */
package app.executor

import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object BlockingExecutorComponent : ComponentFactory<CoroutineDispatcher> {
  override fun create(c: ComponentContainer): CoroutineDispatcher {
    val obj = c.get(Qualified(Blocking::class.java, Executor::class.java))
    return obj.asCoroutineDispatcher()
  }
}
