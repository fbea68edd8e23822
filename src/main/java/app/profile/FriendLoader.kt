/*
 * Suspend step that calls blockUser on unBlockUserUseCase for one index and collects the wrapped
 * flow into a ListUpdate for that index.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope

class FriendLoader(
    @JvmField val viewModel: FeedViewModel,
    @JvmField val index: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val count = viewModel.unBlockUserUseCase
        val loadedFlow = count.blockUser(index)

        val combine1 = Jh.A_2(SuspendLoadedLambda(null), loadedFlow)
        val combine2 = Jh.y_2(combine1, SuspendCompleteLambda(null))

        // The same index both starts the load and tags the ListUpdate, so results land on the
        // entry that asked for them.
        combine2.collect(ListUpdate(viewModel, index, 1))
    }
}
