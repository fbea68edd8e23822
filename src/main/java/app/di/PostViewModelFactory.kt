/*
 * Builds a PostViewModel from ten scope.a lookups, each a class token with two nulls, passed by
 * position. Feed use cases and sources alternate in the list, so any new constructor dependency
 * must go in its matching slot.
 */
package app.di

import app.feed.FeedCountSource
import app.feed.FeedPageSource2
import app.feed.FeedSearchSource
import app.feed.ListUseCase
import app.feed.PageUseCase
import app.feed.SearchUseCase
import app.feed.action.PostViewModel
import app.feed3.FeedRepositoryHolder
import app.feed3.FeedRepositoryWrapper
import app.network.ApiClient
import app.storage.StorageRepository

/**
 * ApiClient here is app.network.ApiClient, not the app.api class that the other factories request.
 */
internal class PostViewModelFactory : Function2<Ui.a_2, Ri.a_2, PostViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    PostViewModel(
        scope.a(ApiClient::class, null, null),
        scope.a(StorageRepository::class, null, null),
        scope.a(FeedRepositoryHolder::class, null, null),
        scope.a(FeedRepositoryWrapper::class, null, null),
        scope.a(ListUseCase::class, null, null),
        scope.a(FeedPageSource2::class, null, null),
        scope.a(PageUseCase::class, null, null),
        scope.a(FeedCountSource::class, null, null),
        scope.a(SearchUseCase::class, null, null),
        scope.a(FeedSearchSource::class, null, null)
    )
}
