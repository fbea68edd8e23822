package app.di

import app.chat.modules.SubscriptionManager
import app.continuations.UserDataRepository
import app.feed.ArticleUseCase
import app.feed.AttachmentUploader
import app.feed.DetailUseCase
import app.feed.FeedDetailSource
import app.feed.FeedRefreshSource
import app.feed.FeedRenamer
import app.feed.FeedSyncSource
import app.feed.MediaUploader
import app.feed5.PostCommentsViewModel
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [PostCommentsViewModel] from the scope's dependencies. */
class CartViewModelFactory : Lambda<PostCommentsViewModel>(2), (Ui.a_2, Ri.a_2) -> PostCommentsViewModel {
    /**
     * All ten dependencies resolve by type from the scope, without qualifiers, passed in the
     * constructor's order. The definition parameters in p2 are never
     * used, so callers cannot pass per-screen values here.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): PostCommentsViewModel =
        PostCommentsViewModel(
            p1.a(UserDataRepository::class, null, null),
            p1.a(FeedRenamer::class, null, null),
            p1.a(FeedSyncSource::class, null, null),
            p1.a(FeedRefreshSource::class, null, null),
            p1.a(FeedDetailSource::class, null, null),
            p1.a(ArticleUseCase::class, null, null),
            p1.a(DetailUseCase::class, null, null),
            p1.a(MediaUploader::class, null, null),
            p1.a(AttachmentUploader::class, null, null),
            p1.a(SubscriptionManager::class, null, null),
        )
}
