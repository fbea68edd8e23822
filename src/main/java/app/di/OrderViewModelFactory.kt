/*
 * Builds FeedViewModel from twelve arguments obtained by calling p1.a with each class, among them
 * the ScreenResultProvider that AppModules defines, the Amplitude client and FirebaseRemoteConfig.
 */
package app.di

import app.analytics.ScreenResultProvider
import app.chat.modules.SubscriptionManager
import app.cable.Consumer
import app.continuations.UserDataRepository
import app.feed.CountUpdater
import app.feed.FeedPageSource
import app.feed.FeedSyncSource
import app.feed.ItemsSaver
import app.feed6.FeedViewModel
import app.network.ApiClient
import com.amplitude.android.Amplitude
import app.storage.StorageRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [FeedViewModel] from the scope's dependencies. */
class OrderViewModelFactory : Lambda<FeedViewModel>(2), (Ui.a_2, Ri.a_2) -> FeedViewModel {
    /**
     * The arguments are positional, so any change to the order of FeedViewModel's constructor
     * parameters must be made here too; ScreenResultProvider comes first and FirebaseRemoteConfig
     * last. p2 is not read, so callers cannot pass screen-specific values.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): FeedViewModel = FeedViewModel(
        p1.a(ScreenResultProvider::class, null, null),
        p1.a(SubscriptionManager::class, null, null),
        p1.a(CountUpdater::class, null, null),
        p1.a(FeedSyncSource::class, null, null),
        p1.a(FeedPageSource::class, null, null),
        p1.a(ItemsSaver::class, null, null),
        p1.a(StorageRepository::class, null, null),
        p1.a(UserDataRepository::class, null, null),
        p1.a(Amplitude::class, null, null),
        p1.a(ApiClient::class, null, null),
        p1.a(Consumer::class, null, null),
        p1.a(FirebaseRemoteConfig::class, null, null),
    )
}
