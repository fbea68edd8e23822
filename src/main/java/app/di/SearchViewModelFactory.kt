/*
 * Builds SearchViewModel from three arguments obtained through p1.a, naming each class fully
 * qualified instead of importing it.
 */
package app.di

import app.search.SearchViewModel
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [SearchViewModel] from the scope's dependencies. */
class SearchViewModelFactory : Lambda<SearchViewModel>(2), (Ui.a_2, Ri.a_2) -> SearchViewModel {
    /**
     * The first argument is app.feed4.FeedRepositoryRef; order must match SearchViewModel's
     * constructor, and p2 is unused.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): SearchViewModel = SearchViewModel(
        p1.a(app.feed4.FeedRepositoryRef::class, null, null),
        p1.a(app.chat.modules.SubscriptionManager::class, null, null),
        p1.a(app.continuations.UserDataRepository::class, null, null),
    )
}
