/*
 * Registers the app's dependencies in one Koin module so that other code can obtain them by type.
 * Each definition builds its object from one constructor argument supplied by get(), and Koin
 * resolves that argument by type from whatever definitions are loaded when the object is first
 * requested. Resolution happens at lookup time, not at declaration time, so the order of lines
 * inside the module block does not limit what can depend on what. If a requested parameter type
 * has no definition, the error appears when that object is first looked up, not when the module is
 * loaded.
 */
package app.di2

import address.GetHomeAddressUseCase
import address.SetHomeAddressUseCase
import auth.DeleteAccountUseCase
import auth.LoginUseCase
import auth.LogoutUseCase
import auth.PasswordResetUseCase
import auth.RefreshTokenUseCase
import auth.RegisterUseCase
import app.user.BlockUserUseCase
import block.UnblockUserUseCase
import app.chat.modules.SubscriptionManager
import country.GetCountriesUseCase
import country.SetCountryUseCase
import data.AddressRepository
import data.AuthRepository
import data.BlockRepository
import data.ChatRepository
import data.FeedRepository
import data.FriendRepository
import data.InterestRepository
import data.MediaRepository
import data.NotificationRepository
import data.OnboardingRepository
import data.ProfileRepository
import data.ReportRepository
import data.SettingsRepository
import data.SupportRepository
import data.UserRepository
import email.UpdateEmailUseCase
import email.VerifyEmailUseCase
import feed.AddCommentUseCase
import feed.CreatePostUseCase
import feed.DeleteCommentUseCase
import feed.DeletePostUseCase
import feed.EditPostUseCase
import feed.GetCommentsUseCase
import feed.GetFeedCountUseCase
import feed.GetFeedPageUseCase
import feed.GetFeedUseCase
import feed.GetPostUseCase
import feed.LikePostUseCase
import feed.RefreshFeedUseCase
import feed.ReportPostUseCase
import feed.SavePostUseCase
import feed.SearchPostsUseCase
import feed.SharePostUseCase
import feed.SyncFeedUseCase
import feed.UnlikePostUseCase
import friends.AddFriendUseCase
import friends.GetFriendsUseCase
import friends.RemoveFriendUseCase
import gender.SetGenderUseCase
import interests.GetInterestsUseCase
import interests.SearchInterestsUseCase
import interests.SetInterestsUseCase
import language.GetLanguageUseCase
import language.SetLanguageUseCase
import media.DeleteMediaUseCase
import media.GetMediaUseCase
import media.UploadAttachmentUseCase
import media.UploadMediaUseCase
import messages.DeleteMessageUseCase
import messages.GetMessagesUseCase
import messages.SendMessageUseCase
import network.ApiClient
import notifications.ClearNotificationsUseCase
import notifications.GetNotificationsUseCase
import notifications.MarkNotificationReadUseCase
import onboarding.CompleteOnboardingUseCase
import onboarding.GetOnboardingStateUseCase
import org.koin.dsl.module
import app.account.GetOwnProfileUseCase
import profile.GetProfileGalleryUseCase
import profile.GetProfileUseCase
import app.profile.update.RemoveAvatarUseCase
import app.userbio.SetUserBioUseCase
import app.profile.update.UpdateAvatarUseCase
import app.profile.update.UpdateProfileUseCase
import app.user.ReportUserUseCase
import settings.GetAppSettingsUseCase
import settings.GetNotificationSettingsUseCase
import settings.UpdateNotificationSettingsUseCase
import app.social.SocialDataSource
import storage.CacheStorage
import storage.PreferencesStorage
import storage.SessionStorage
import storage.TokenStorage
import support.CreateSupportTicketUseCase
import support.GetSupportStatusUseCase
import support.GetSupportTicketsUseCase
import support.SendSupportMessageUseCase
import theme.GetThemeUseCase
import upload.UploadFileUseCase

/**
 * Koin module with the app's singletons; only the subscription manager is a factory.
 */
val appModule = module {

    // Each single is built lazily, the first time it or something that depends on it is resolved.
    // After that, the same instance goes to every later caller for as long as the Koin context
    // lives, so any mutable state inside these classes is shared across the whole app.
    single { AuthRepository(get()) }
    single { UserRepository(get()) }
    single { ProfileRepository(get()) }
    single { FeedRepository(get()) }
    single { FriendRepository(get()) }
    single { ChatRepository(get()) }
    single { NotificationRepository(get()) }
    single { SettingsRepository(get()) }
    single { MediaRepository(get()) }
    // ApiClient is declared after the lines above, but they can still receive it if their
    // constructors ask for it. The get() calls in those lambdas run only at first lookup, and by
    // then every definition in the module is registered.
    single { ApiClient(get()) }
    single { SupportRepository(get()) }
    single { InterestRepository(get()) }
    single { TokenStorage(get()) }
    single { PreferencesStorage(get()) }
    single { CacheStorage(get()) }
    single { SessionStorage(get()) }
    single { AddressRepository(get()) }
    single { OnboardingRepository(get()) }

    // A new instance on every lookup
    factory { SubscriptionManager(get()) }

    // All definitions from here on are singles again. A single that receives SubscriptionManager
    // through get() keeps the one instance it got when it was created, because its own constructor
    // runs only once. Only code that looks SubscriptionManager up directly gets a fresh instance
    // each time.
    single { LoginUseCase(get()) }
    single { UpdateEmailUseCase(get()) }
    single { VerifyEmailUseCase(get()) }
    single { GetOwnProfileUseCase(get()) }
    single { UpdateProfileUseCase(get()) }
    single { UpdateAvatarUseCase(get()) }
    single { RemoveAvatarUseCase(get()) }
    single { GetHomeAddressUseCase(get()) }
    single { SetHomeAddressUseCase(get()) }
    single { GetFriendsUseCase(get()) }
    single { AddFriendUseCase(get()) }
    single { RemoveFriendUseCase(get()) }
    single { GetInterestsUseCase(get()) }
    single { SetInterestsUseCase(get()) }
    single { SearchInterestsUseCase(get()) }
    single { BlockUserUseCase(get()) }
    single { UnblockUserUseCase(get()) }
    single { ReportUserUseCase(get()) }
    single { UploadFileUseCase(get()) }
    single { SetUserBioUseCase(get()) }
    single { GetNotificationSettingsUseCase(get()) }
    // BlockRepository and ReportRepository sit among the use cases. Position inside the module has
    // no effect on resolution, so they behave exactly like the singles declared at the top.
    single { BlockRepository(get()) }
    single { ReportRepository(get()) }
    single { GetProfileUseCase(get()) }
    single { GetProfileGalleryUseCase(get()) }
    single { GetLanguageUseCase(get()) }
    single { SetLanguageUseCase(get()) }
    single { UpdateNotificationSettingsUseCase(get()) }
    // Any two use cases whose constructors take the same parameter type receive the same single
    // instance of it. Changes one of them makes through that object are therefore visible to the
    // other.
    single { GetFeedUseCase(get()) }
    single { GetFeedPageUseCase(get()) }
    single { UploadMediaUseCase(get()) }
    single { UploadAttachmentUseCase(get()) }
    single { GetOnboardingStateUseCase(get()) }
    single { CompleteOnboardingUseCase(get()) }
    single { GetPostUseCase(get()) }
    single { CreatePostUseCase(get()) }
    single { DeletePostUseCase(get()) }
    single { EditPostUseCase(get()) }
    single { LikePostUseCase(get()) }
    single { UnlikePostUseCase(get()) }
    single { SearchPostsUseCase(get()) }
    single { GetMediaUseCase(get()) }
    single { DeleteMediaUseCase(get()) }
    single { GetCommentsUseCase(get()) }
    single { AddCommentUseCase(get()) }
    single { DeleteCommentUseCase(get()) }
    single { RefreshFeedUseCase(get()) }
    // None of these definitions carries a qualifier, so each type can be provided only once.
    // Lookups cannot tell apart two definitions of the same type without a named qualifier on both
    // the definition and the get() call.
    single { LogoutUseCase(get()) }
    single { RegisterUseCase(get()) }
    single { GetAppSettingsUseCase(get()) }
    single { GetThemeUseCase(get()) }
    single { RefreshTokenUseCase(get()) }
    single { GetCountriesUseCase(get()) }
    single { SetCountryUseCase(get()) }
    single { GetSupportTicketsUseCase(get()) }
    single { CreateSupportTicketUseCase(get()) }
    single { GetNotificationsUseCase(get()) }
    single { MarkNotificationReadUseCase(get()) }
    single { ClearNotificationsUseCase(get()) }
    single { GetSupportStatusUseCase(get()) }
    single { SendSupportMessageUseCase(get()) }
    single { SyncFeedUseCase(get()) }
    single { GetFeedCountUseCase(get()) }
    single { SavePostUseCase(get()) }
    single { SharePostUseCase(get()) }
    single { SetGenderUseCase(get()) }
    single { PasswordResetUseCase(get()) }
    single { SocialDataSource(get()) }
    single { GetMessagesUseCase(get()) }
    single { SendMessageUseCase(get()) }
    single { DeleteMessageUseCase(get()) }
    single { DeleteAccountUseCase(get()) }
    // To add a class here, match its constructor: write one get() per parameter, each resolved by
    // that parameter's type. A constructor with two parameters would need get(), get(). A change
    // to any constructor's parameter list must be mirrored in its line.
    single { ReportPostUseCase(get()) }
}
