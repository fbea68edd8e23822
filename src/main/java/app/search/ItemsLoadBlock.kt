/*
 * Wraps a user-channel listener in a callbackFlow and forwards everything that flow sends to the
 * outer collector.
 */
package app.search

import app.chat.actions.DispatchLambda2
import app.feed.model.UserStatusDto
import app.shared.util.InitTask
import app.shared.util.awaitCloseOrRun
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll

/**
 * The friend statuses of the users [userIds], as SearchViewModel.updateItems collects them (its
 * compiled twin is ApplyFiltersTask): asks the user channel for them, with [postIds] as the
 * channel's comment-count request, and hands each status reply to [onStatuses] (DispatchLambda2
 * kind 8) for as long as the collection runs; the compiled form's [completion] is the
 * collection's own.
 */
class ItemsLoadBlock(
    private val viewModel: SearchViewModel,
    private val userIds: List<Any?>,
    private val postIds: List<Any?>?,
    private val onStatuses: (List<Any?>) -> Any?,
    completion: Continuation<Unit>?
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // emitAll returns only when the callbackFlow closes, so invoke stays suspended for the
        // listener's whole life.
        collector.emitAll(callbackFlow<Any?> {
            // userIds must hold only Ints, because toIntArray unboxes each element; postIds may be
            // null and is passed on as it is. DispatchLambda2 gets the callbackFlow's producer
            // scope along with onStatuses, with kind 8.
            viewModel.userChannelActionCableUseCase.setupListeners(
                (userIds as List<Int>).toIntArray(),
                postIds as List<Int>?,
                false,
                DispatchLambda2(viewModel, this, onStatuses, 8) as (List<UserStatusDto>) -> Unit
            )
            // The listeners stay set up until the collection ends.
            awaitCloseOrRun(this) { InitTask(15).invoke() }
        })
    }
}
