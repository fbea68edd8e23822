/*
 * Reads the current ProfileState, loads a page for its userId through addFriendUseCase, and
 * forwards each emitted value to processChannelCreatedMessage; upstream errors are swallowed by
 * catch.
 */
package app.profile

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal suspend fun LoadFlowCoroutine(viewModel: FeedViewModel) {

    val view = viewModel.addFriendUseCase

    val state = viewModel.state
    val data= state.mutableState.value as ProfileState

    view.loadPage(data.userId.toInt())

        .onCompletion {

            return@onCompletion

        }

        .catch { }

        .collect {

            viewModel.processChannelCreatedMessage(it)

        }
}
