/*
 * Two-argument callback whose behaviour depends on variant. Variants 0 and 1 start a coroutine in
 * a view model's scope with the second argument as a String and return Unit. Any other variant
 * filters and sorts a message collection and returns the list. owner, payload and both arguments
 * are cast per variant, so each variant needs matching types.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.channels.ChannelScope
import app.feed6.CreatePostFlow
import app.feed6.FeedViewModel
import app.messagefilters.MessagePredicates
import app.messages.MessageComparator
import app.messages.MessageListFilter
import app.userfilters.UserMessagePredicate
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.coroutines.launch

class EventHandlerLambda(
    val owner: Any,
    val variant: Int,
    val payload: Any
) : (Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any {
        return when (variant) {
            0 -> {
                val viewModel = owner as ProfileViewModel
                // The first argument is ignored here. A null or non-String second argument throws
                // at the cast before anything is launched.
                viewModel.viewModelScope.launch(block = ProfileLoader(payload as ChannelScope, viewModel, second as String, null))
                Unit
            }
            1 -> {
                val viewModel = owner as FeedViewModel
                viewModel.viewModelScope.launch(block = CreatePostFlow(payload as ChannelScope, viewModel, second as String, null))
                Unit
            }
            else -> {
                val messageCollection = first as Collection<Message>
                val user = second as User
                val filter = owner as MessageListFilter
                val extraPredicate = payload as (Message) -> Boolean
                // Filters run lazily and in order for each message, so one rejected early never
                // reaches later predicates. Sorting waits until filtering is done, and toList
                // gives an empty list when nothing passes.
                messageCollection.asSequence()
                    .filter(MessagePredicates(12))
                    .filter(UserMessagePredicate(user, 1))
                    .filter(filter::isMessageVisible)
                    .filter(extraPredicate)
                    .sortedWith(MessageComparator())
                    .toList()
            }
        }
    }
}
