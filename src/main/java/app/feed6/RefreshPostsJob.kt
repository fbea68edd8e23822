/*
 * Subscribes to the user channel socket for the given posts and reactions and relays its events
 * into either the producer scope or the view model's events. Attachment events pass through
 * onComplete first; post-reaction and channel payloads are sent unchanged; reaction and post
 * events become view model events; comment counts are only logged. The call then suspends until
 * the flow's collector stops.
 */
package app.feed6

import androidx.lifecycle.viewModelScope
import app.shared.util.awaitCloseOrRun
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

internal class RefreshPostsJob(
    private val viewModel: FeedViewModel,
    private val postIds: List<Int>?,
    private val reactionIds: List<Int>,
    private val onComplete: (Any?) -> Any?,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun <T> invoke(scope: ProducerScope<T>) {

        // Duplicate post ids are dropped before the array is built, and a null list stays null.
        viewModel.userChannelActionCableUseCase.setupAndInvoke(postIds = postIds?.distinct()?.toTypedArray()?.toIntArray(), reactionIds = reactionIds, handleAttachmentEvent = { event ->
            viewModel.viewModelScope.launch {
                // The unchecked cast trusts that onComplete returns a value of the flow's element
                // type T.
                scope.send(onComplete(event) as T)
            }
        }, handleReactionEvent = { reactable: SocketActionDto? ->
            scope.launch {
                if (reactable != null) {
                    viewModel.addEvent(RefreshPosts(listOf(reactable.toModel())))
                }
            }
        }, handlePostReaction = { dto ->
            viewModel.viewModelScope.launch {
                scope.send(dto as T)
            }
        }, listenCommentCount = { dto ->
            viewModel.logPrinting(dto)
        }, handlePostEvent = { dto ->
            viewModel.viewModelScope.launch {
                viewModel.addEvent(dto)
            }
        }, handleChannelEvent = { dto ->
            viewModel.viewModelScope.launch {
                scope.send(dto as T)
            }
        })

        // Keeps the flow open until its collector stops
        scope.awaitCloseOrRun { }
    }
}
