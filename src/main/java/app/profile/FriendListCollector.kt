/*
 * Suspend step that loads a page for the current store user, wraps that flow in two Jh calls and
 * collects the result into SocialEventHandler.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope

class FriendListCollector(
    @JvmField val viewModel: FeedViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val source = viewModel.feedPageSource
        // userId is a String, and toInt throws NumberFormatException when it is not numeric, so
        // loading never starts for such an id.
        val pageFlow = source.loadPage(viewModel.store.state.value.userId.toInt())

        val combine1 = Jh.A_2(SetShowHealthContinuation(null), pageFlow)
        val combine2 = Jh.y_2(combine1, SetShowSupportContinuation(null))

        // Suspends until the combined flow completes; each emission goes to SocialEventHandler
        // built with code 3.
        combine2.collect(SocialEventHandler(viewModel, 3))
    }
}
