package app.di

import app.account.GetOwnProfileUseCase
import app.account.OwnProfileQueryUseCase
import app.analytics.ScreenResultProvider
import app.chat.modules.SubscriptionManager
import app.continuations.UserDataRepository
import app.feed.FeedPageSource2
import app.feed.ItemsSaver
import app.feed.ListUseCase
import app.feed.PageUseCase
import app.network.ApiClient
import app.onboarding2.OnboardingFlagReader
import app.profile.ProfileViewModel
import app.storage.StorageRepository
import app.user.BlockUnblockUserUseCase
import app.user.BlockUserByIdUseCase
import app.user.BlockUserUseCase
import app.user.ReportUserUseCase
import kotlin.jvm.internal.Lambda

/** Koin definition that builds [ProfileViewModel] from the scope's dependencies. */
class CheckoutViewModelFactory : Lambda<ProfileViewModel>(2), (Ui.a_2, Ri.a_2) -> ProfileViewModel {
    /**
     * Seventeen lookups by type with no qualifiers. The target user's id is the String that the
     * screen passes with parametersOf, which Koin's lookups read first; none (the own profile) is null.
     * ScreenResultProvider is the singleton from AppModules, so this view model shares it with
     * FeedViewModel.
     */
    override fun invoke(p1: Ui.a_2, p2: Ri.a_2): ProfileViewModel = ProfileViewModel(
        p1.a(GetOwnProfileUseCase::class, null, null),
        p1.a(OnboardingFlagReader::class, null, null),
        p1.a(StorageRepository::class, null, null),
        p1.a(ScreenResultProvider::class, null, null),
        p1.a(OwnProfileQueryUseCase::class, null, null),
        p1.a(ListUseCase::class, null, null),
        p1.a(FeedPageSource2::class, null, null),
        p1.a(PageUseCase::class, null, null),
        p1.a(BlockUnblockUserUseCase::class, null, null),
        p1.a(ItemsSaver::class, null, null),
        p1.a(BlockUserByIdUseCase::class, null, null),
        p1.a(BlockUserUseCase::class, null, null),
        p1.a(ReportUserUseCase::class, null, null),
        p1.getOrNull(String::class, null, null),
        p1.a(SubscriptionManager::class, null, null),
        p1.a(ApiClient::class, null, null),
        p1.a(UserDataRepository::class, null, null),
    )
}
