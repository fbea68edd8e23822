/*
 * Forwards each result: an Err is emitted unchanged, an Ok is emitted wrapped in a further Ok, and
 * any other value throws NoWhenBranchMatchedException.
 */
package app.social

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok

class SocialStateCollector(
    private val collector: FlowCollector<Any>
) {

    suspend fun create(result: Any) {
        when (result) {
            is Err<*> -> {
                collector.emit(result)
            }
            is Ok<*> -> {
                collector.emit(Ok(result))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
