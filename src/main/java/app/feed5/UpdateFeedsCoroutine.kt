/*
 * Applies a DistinctByKeyMapper, built from the items and an optional result, to the repository
 * state as a scope extension.
 */
package app.feed5

import result.Result
import kotlinx.coroutines.CoroutineScope

class UpdateFeedsCoroutine(
    private val repository: PostCommentsViewModel,
    private val items: List<Any?>,
    private val action: Result<*>?
) {
    suspend operator fun CoroutineScope.invoke(){
        repository.reduceState(DistinctByKeyMapper(items, action, 0))
    }
}
