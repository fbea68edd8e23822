/*
 * Reducers chosen by an integer kind. Kinds 0 and 1 copy the current scroll position into the
 * state, 2 resets the offset and copies the refreshing flag into isNextPageAvailable, and 3 adds
 * 20 to the offset. Any other kind launches ResolveRequestFlow.
 */
package app.feed6

import androidx.lifecycle.viewModelScope
import app.feed.model.InappropriateContentAlertDto
import kotlinx.coroutines.launch

class StateUpdater (private val viewModel: FeedViewModel, private val updateKind: Int): (Any?) -> Any? {
    // Several updates share this class; updateKind picks the one to run
    override fun invoke(updatedState : Any?): Any? {
        when(updateKind) {
            0->{
                return (updatedState as FeedScreenState).copy(
                    localScrollPosition = viewModel.scrollPositionProvider.currentPosition()
                )
            }
            1->{
                return (updatedState as FeedScreenState).copy(
                    localScrollPosition = viewModel.scrollPositionProvider.currentPosition()
                )
            }
            2-> {
                return (updatedState as FeedScreenState).copy(
                    isNextPageAvailable = viewModel.state.value.isRefreshing,
                    offset = 0
                );
            }
            3->{
                // The old offset is read from viewModel.state, not from updatedState. For example,
                // 40 becomes 60, and a null offset becomes 20.
                val oldOffset = viewModel.state.value.offset ?: 0;
                return (updatedState as FeedScreenState).copy(
                    offset = 20+oldOffset
                )
            }
            else->{
                // Here the argument must be an InappropriateContentAlertDto, or the cast throws.
                // The work runs in a launched coroutine and Unit is returned at once.
                val updateState = updatedState as InappropriateContentAlertDto;
                viewModel.viewModelScope.launch { ResolveRequestFlow(viewModel, updateState) }
                return Unit
            }
        }
    }

}
