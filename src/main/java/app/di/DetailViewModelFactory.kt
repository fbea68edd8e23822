/*
 * Supplies the function that builds app.chat.ui2.HashtagSearchViewModel from two arguments, each
 * obtained by calling p1.a with its class.
 */
package app.di

import kotlin.jvm.internal.Lambda

/** Koin definition that builds [app.chat.ui2.HashtagSearchViewModel] from the scope's dependencies. */
class DetailViewModelFactory : Lambda<app.chat.ui2.HashtagSearchViewModel>(2), (Ui.a_2, Ri.a_2) -> app.chat.ui2.HashtagSearchViewModel {
    /**
     * Named arguments keep this independent of the constructor's parameter order; p2 is unused.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): app.chat.ui2.HashtagSearchViewModel = app.chat.ui2.HashtagSearchViewModel(
        feedRepositoryHolder = p1.a(app.feed4.FeedRepositoryHolder::class, null, null),
        subscriptionManager = p1.a(app.chat.modules.SubscriptionManager::class, null, null),
    )
}
