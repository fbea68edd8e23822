/*
 * Sets up live listeners for a batch of users and posts through the view model's subscription
 * manager. The listeners are built from the view model, the producer channel and the callback, and
 * the setup must complete before the call waits on the channel.
 */
package app.chat.ui2

import app.chat.actions.ActionLambda
import app.chat.actions.DispatchLambda2
import app.chat.events.ViewModelAction
import app.shared.util.InitTask
import app.shared.util.awaitCloseOrRun
import kotlinx.coroutines.channels.ProducerScope

/**
 * Registers the user channel listeners for the given users and posts, then
 * suspends until [channel] closes.
 */
class LoadUserFriendStatuses(
    private val viewModel: HashtagSearchViewModel,
    private val userIds: List<Int>,
    private val postIds: List<String>,
    private val callback: (FriendStatuses) -> Unit
) {

    suspend operator fun invoke(channel: ProducerScope<Unit>) {
        // User ids are deduplicated before conversion to an IntArray, so [3, 3, 8] is passed as
        // [3, 8].
        viewModel.subscriptionManager.setupListeners(
            userIds.distinct().toTypedArray().toIntArray(),
            postIds,
            listener = DispatchLambda2(viewModel, channel, callback, 10),
            onReaction = ViewModelAction(viewModel, 4),
            onUpdate = ActionLambda(viewModel, 25, channel)
        )

        awaitCloseOrRun(channel, InitTask(15))
    }
}
