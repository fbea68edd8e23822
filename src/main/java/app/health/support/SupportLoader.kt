package app.health.support

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Err
import result.Ok
import result.Result

class SupportLoader(
  private val holder: SupportRepositoryHolder,
  private val items: List<Int>,
) {

  /**
   * Suspends until the setSupport flow completes, emitting one result to the collector per
   * upstream emission.
   */
  suspend fun load(collector: FlowCollector<Result<*>>) {
    holder.getSetSupportRepository
      .setSupport(items)
      .onEach { result ->
        // Errors are forwarded as they are; successful results are wrapped in Ok again.
        when (result) {
          is Err<*> -> collector.emit(result)
          is Ok<*> -> collector.emit(Ok(result))
        }
      }
      .collect()
  }
}
