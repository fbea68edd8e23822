/*
 * Declares one Koin module that tells the container how to build each use case, source and holder
 * from definitions registered elsewhere. Almost every entry is a factory, so each lookup runs its
 * lambda again and yields a new object. The few singles are built once on first lookup and then
 * shared. Each get() is resolved by the constructor parameter's type when the lambda runs, not
 * when the module loads. So the entries can be in any order, and a missing definition fails only
 * when that object is first requested.
 */
package app.di

import app.account.DeleteMyAccountUseCase
import app.account.GetOwnProfileUseCase
import app.account.OwnProfileQueryUseCase
import app.account.ProfilePictureUploadUseCase
import app.account.ProfilePictureUseCase
import app.account.UserSignOutHolder
import app.account2.WrappedServiceFive
import app.age.RenreDexUseCase
import app.auth.reset.LoginUseCase as ResetLoginUseCase
import app.auth.reset.PasswordResetHandler
import app.auth.reset.PasswordResetRequester
import app.auth2.RefreshTokenProvider
import app.data.AuthRepository
import app.email.EmailRepositories
import app.email.UpdateEmailRepositories
import app.feed.ArticleUseCase
import app.feed.AttachmentUploader
import app.feed.CountUpdater
import app.feed.DetailUseCase
import app.feed.FeedCountSource
import app.feed.FeedDetailSource
import app.feed.FeedPageSource
import app.feed.FeedPageSource2
import app.feed.FeedRefreshSource
import app.feed.FeedRenamer
import app.feed.FeedSearchSource
import app.feed.FeedSyncSource
import app.feed.ItemsSaver
import app.feed.ListUseCase
import app.feed.MediaUploader
import app.feed.PageUseCase
import app.feed.SearchUseCase
import app.feed3.FeedRepositoryHolder
import app.feed4.FeedRepositoryHolder as SyncFeedRepositoryHolder
import app.feed4.FeedRepositoryRef
import app.friends.FriendPageSource
import app.friends.FriendStatusSource
import app.onboarding2.ProfileOnboardUseCase
import app.usecase.NotifyOnMatchUseCase
import app.account2.BannerUploadRepository
import repository.UploadRepository
import app.feed3.FeedRepositoryWrapper
import app.feed4.FeedRepositoryBox
import app.friends.FriendListSource
import app.health.support.ChatSupportHolder
import app.health.support.HealthSupportHolder
import app.health.support.ShowHealthSupportHolder
import app.health.support.SupportRepositoryHolder
import app.health.support.SupportStatusHolder
import app.health.support.TicketSupportHolder
import app.health.support.UserSupportHolder
import app.homeaddress.HomeAddressByIdModule
import app.homeaddress.HomeAddressModule
import app.icebreaker.DeleteIceBreakerUseCase
import app.inapp.notification.NotificationRepositoryHolder
import app.inapp.notification.NotificationStoreHolder
import app.inapp.notification.NotificationStoreOwner
import app.interest.flow.InterestListRepositoryHolder
import app.interest.flow.InterestRepositoryHolder
import app.login3.LoginUseCase as Login3LoginUseCase
import app.onboarding2.CountryOnboardUseCase
import app.onboarding2.FlagRepositoryHolder
import app.onboarding2.GenderOnboardUseCase
import app.onboarding2.InterestOnboardUseCase
import app.onboarding2.LanguageOnboardUseCase
import app.onboarding2.OnboardCompletionChecker
import app.onboarding2.OnboardStateProvider
import app.onboarding2.OnboardingDataStore
import app.onboarding2.OnboardingFlagReader
import app.onboarding2.OnboardingPageRepositoryHolder
import app.onboarding2.ProfileRepositoryHolder
import app.onboarding2.SettingsRepositoryHolder
import app.onboarding2.StepRepositoryHolder
import app.onboarding2.ThemeRepositoryHolder
import app.profile.update.RemoveAvatarUseCase
import app.profile.update.UpdateAvatarUseCase
import app.profile.update.UpdateProfileUseCase
import app.scroll.ScrollToTopEvents
import app.social.SocialDataSource
import app.upload.FileUploadUseCase
import app.upload.UploadUseCase
import app.user.BlockUnblockUserUseCase
import app.user.BlockUserByIdUseCase
import app.user.BlockUserUseCase
import app.user.ReportUserUseCase
import app.userbio.SetUserBioUseCase
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import org.koin.dsl.module
import profile.gallery.GalleryItemHolder
import profile.gallery.GalleryPageHolder
import profile.gallery.GalleryRepositoryHolder
import repository.UserEmailRepository
import settings.NotificationSettingsHolder
import settings.NotificationSettingsProvider

/**
 * The use cases, sources and holders that the view-model factories look up, each built on the
 * repositories that repositoryModule binds by the types they take, and what they take that no other
 * module defines.
 */
val useCaseModule = module {
    // As a factory, every injection builds a fresh use case over whatever the container resolves
    // for its one constructor parameter. No state carries between lookups.
    factory { DeleteMyAccountUseCase(get()) }
    factory { GetOwnProfileUseCase(get()) }
    factory { OwnProfileQueryUseCase(get()) }
    // The two get() calls resolve two parameter types in constructor order. Kotlin infers each
    // type from its parameter, so reordering the constructor's parameters needs no change here.
    factory { ProfilePictureUploadUseCase(get(), get()) }
    factory { ProfilePictureUseCase(get()) }
    factory { UserSignOutHolder(get()) }
    // Aliased import: this LoginUseCase and the app.login3 one share a simple name. Koin keys
    // definitions by class, so both registrations coexist.
    factory { ResetLoginUseCase(get()) }
    factory { PasswordResetHandler(get()) }
    factory { PasswordResetRequester(get()) }
    // A single, unlike its neighbours: the first lookup builds the repository, and later lookups
    // receive that same instance.
    single { AuthRepository(get()) }
    factory { EmailRepositories(get(), get()) }
    factory { UpdateEmailRepositories(get()) }
    factory { ArticleUseCase(get()) }
    factory { AttachmentUploader(get()) }
    factory { CountUpdater(get()) }
    factory { DetailUseCase(get()) }
    factory { FeedCountSource(get()) }
    factory { FeedDetailSource(get()) }
    factory { FeedPageSource(get()) }
    factory { FeedPageSource2(get()) }
    factory { FeedRefreshSource(get()) }
    factory { FeedRenamer(get()) }
    factory { FeedSearchSource(get()) }
    factory { FeedSyncSource(get()) }
    factory { ItemsSaver(get()) }
    factory { ListUseCase(get()) }
    factory { MediaUploader(get()) }
    factory { PageUseCase(get()) }
    factory { SearchUseCase(get()) }
    // This is app.feed3's FeedRepositoryHolder. The app.feed4 class of the same simple name is
    // registered separately under its alias.
    factory { FeedRepositoryHolder(get()) }
    factory { FeedRepositoryWrapper(get()) }
    factory { FeedRepositoryBox(get()) }
    factory { FriendListSource(get()) }
    factory { ChatSupportHolder(get()) }
    factory { HealthSupportHolder(get()) }
    factory { ShowHealthSupportHolder(get()) }
    factory { SupportRepositoryHolder(get()) }
    factory { SupportStatusHolder(get()) }
    factory { TicketSupportHolder(get()) }
    factory { UserSupportHolder(get()) }
    factory { HomeAddressByIdModule(get()) }
    factory { HomeAddressModule(get()) }
    factory { InterestListRepositoryHolder(get()) }
    factory { InterestRepositoryHolder(get()) }
    factory { Login3LoginUseCase(get()) }
    factory { CountryOnboardUseCase(get()) }
    factory { FlagRepositoryHolder(get()) }
    factory { GenderOnboardUseCase(get()) }
    factory { InterestOnboardUseCase(get()) }
    factory { LanguageOnboardUseCase(get()) }
    factory { OnboardCompletionChecker(get()) }
    factory { OnboardStateProvider(get()) }
    factory { OnboardingDataStore(get()) }
    factory { OnboardingFlagReader(get()) }
    factory { OnboardingPageRepositoryHolder(get()) }
    factory { ProfileRepositoryHolder(get()) }
    factory { SettingsRepositoryHolder(get()) }
    factory { StepRepositoryHolder(get()) }
    factory { ThemeRepositoryHolder(get()) }
    factory { RemoveAvatarUseCase(get()) }
    factory { ProfileOnboardUseCase(get()) }
    // The app.feed4 holder, kept apart from app.feed3's by the SyncFeedRepositoryHolder alias.
    factory { SyncFeedRepositoryHolder(get()) }
    factory { FeedRepositoryRef(get()) }
    factory { FriendPageSource(get()) }
    factory { FriendStatusSource(get()) }
    // Resolves two different collaborators. If either type has no definition in a loaded module,
    // Koin throws when this factory first runs.
    factory { NotifyOnMatchUseCase(get(), get()) }
    // The upload use cases' repository (the banner API's), which no module registers.
    single<UploadRepository> { BannerUploadRepository(get()) }
    factory { UpdateAvatarUseCase(get(), get()) }
    factory { UpdateProfileUseCase(get(), get()) }
    factory { SocialDataSource(get()) }
    factory { FileUploadUseCase(get()) }
    factory { UploadUseCase(get()) }
    factory { BlockUnblockUserUseCase(get()) }
    factory { BlockUserByIdUseCase(get()) }
    factory { BlockUserUseCase(get()) }
    factory { ReportUserUseCase(get()) }
    factory { SetUserBioUseCase(get()) }
    factory { GalleryItemHolder(get()) }
    factory { GalleryPageHolder(get()) }
    factory { GalleryRepositoryHolder(get()) }
    factory { RefreshTokenProvider(get()) }
    factory { DeleteIceBreakerUseCase(get()) }
    factory { NotificationRepositoryHolder(get()) }
    factory { NotificationStoreHolder(get()) }
    factory { NotificationStoreOwner(get()) }
    factory { RenreDexUseCase(get()) }
    factory { NotificationSettingsHolder(get()) }
    factory { NotificationSettingsProvider(get()) }
    // The analytics client that the feed, settings and account view models take; the code gives it no key.
    single { Amplitude(Configuration("", get())) }
    // The e-mail change repository, which repositoryModule does not register.
    single<UserEmailRepository> { WrappedServiceFive(get()) }
    // The scroll-to-top requests that the feed and match screens follow: one for the app.
    single { ScrollToTopEvents() }
    // Declining a friend request from its notification (NotificationsViewModel).
    factory { app.notification.RejectFriendRequestUseCase(get()) }
}
