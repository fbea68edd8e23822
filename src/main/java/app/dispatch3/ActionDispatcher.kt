/*
 * Runs one of twenty-nine numbered bodies, or a fallback, chosen by the integer fixed at
 * construction, each time it is invoked with a single untyped value. Every body first casts that
 * value to the type it expects, so each caller must pair an index with a matching argument or get
 * a ClassCastException. Some bodies take a screen state and return a copy with one or two fields
 * changed. Others read a field of a chat message or prompt, return a Boolean filter result, or
 * supply empty preferences. The rest take a Koin module and register singleton or factory
 * definitions on it, returning Unit. The only state is the immutable index, so calls don't depend
 * on each other.
 */
package app.dispatch3

import app.definition.BeanDefinitionRequest
import org.koin.core.definition.Kind
import app.definition.ModuleRegistration
import org.koin.core.definition.BeanDefinition
import app.modules.KoinModule
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.emptyPreferences
import app.profile2.IceBreakerPromptResponse as IceBreakerPrompt
import app.mapper.ModelMapper as IceBreakerMapper
import app.chat.MessageFilters as MessageFilter
import app.helpers.ToStringHelper
import app.chat.modules.ModuleLambda
import app.registry.KoinPlatformHolder
import app.logging.EventLogger
import app.flags.FeatureFlags
import app.api.ApiClient
import app.session.SessionStore
import app.analytics.AmplitudeValidator
import app.subscription.Consumer
import app.subscription.SubscriptionClient
import android.content.Context
import com.google.android.gms.internal.measurement.FactoryRegistrar
import com.welnetix.local.room.AppDatabaseRoom
import localdao.AppDao as RoomDaoProvider
import io.getstream.chat.android.models.Message
import app.chat.actions.InterestViewModel
import app.onboarding.HomeViewModel
import app.notification.NotificationsViewModel
import app.imagepicker.events.AddProfilePictureViewModel
import app.preference.PreferenceViewModel
import app.login2.LoginViewModel
import app.guidelines.SafePlaceViewModel
import app.auth.VerifyCodeViewModel
import profile.edit.ProfileEditViewModel
import app.profile.ProfileViewModel
import app.search.SearchViewModel
import app.search.SearchScreenState
import app.chat.ui2.HashtagSearchViewModel
import app.chat.ui2.SearchHashtagScreenState
import app.account3.AccountViewModel
import app.account3.MainSettingsState
import blockeduser.BlockedUserViewModel
import blockeduser.BlockedUserScreenState
import app.notifications.settings.NotificationViewModel
import app.continuations.UserDataRepository
import app.accountsettings.AccountSettingsViewModel
import app.accountsettings.PersonalDetailState
import app.dob.DobViewModel
import app.email.edit.EditEmailViewModel
import app.editname.UserNameViewModel
import app.editusername.EditUserNameViewModel as UsernameViewModel
import app.chat.messages.BlockedUsersViewModel
import app.newchat.MessagingViewModel
import app.list.SupportViewModel
import app.post.compose.CreatePostViewModel
import app.feed5.PostCommentsViewModel
import app.feed6.FeedViewModel
import app.feed.action.PostViewModel
import app.friends2.FriendsViewModel
import app.home.MainViewModel
import app.chatlist.FriendListViewModel
import app.icebreaker.IceBreakerViewModel
import app.auth.flow.IceBreakersViewModel
import app.login.OnboardingViewModel
import app.forgotpassword.ForgotPasswordViewModel
import app.peldabex.ui.PeldaBexViewModel
import app.attachment.picker.BannerViewModel
import app.pronouns.WelcomeViewModel
import app.aboutyou.AboutYouViewModel
import app.pronoun.PronounViewModel
import app.address.HomeAddressViewModel
import app.social.account.SocialAccountViewModel
import app.profile.bio.SetUserBioViewModel
import app.profile.image.BannerEditViewModel
import app.chooseusername.ChooseUsernameViewModel
import resetpassword.ResetPasswordViewModel
import restriction.JoinAlertViewModel
import zenlatix.ZenlaTixViewModel
import app.notifications.permission.NotificationPermissionViewModel
import app.match.MatchViewModel
import app.di.CacheSingleFactory
import app.di.ChatViewModelFactory
import app.di.ProfileViewModelFactory
import app.di.RichViewModelFactory
import app.di.SessionViewModelFactory
import app.di.AccountViewModelFactory
import app.di.ContactViewModelFactory
import app.di.SettingsViewModelFactory
import app.di.GroupViewModelFactory
import app.di.MessageViewModelFactory
import app.di.ServiceDefinition
import app.di.ComposerViewModelDefinition
import app.di.StatusViewModelDefinition
import app.di.ListViewModelDefinition
import app.di.DashboardViewModelFactory
import app.di.PairViewModelFactory
import app.di.ChecklistViewModelFactory
import app.di.SummaryViewModelFactory
import app.di.ItemListViewModelFactory
import app.di.ProfileViewModelFactory2
import app.di.NotificationViewModelFactory
import app.di.SettingsViewModelFactory2
import app.di.ReportViewModelFactory
import app.di.OrderViewModelFactory
import app.di.CartViewModelFactory
import app.di.EmptyViewModelFactory
import app.di.SearchViewModelFactory
import app.di.DetailViewModelFactory
import app.di.CheckoutViewModelFactory
import app.di.HistoryViewModelFactory
import app.di.CatalogViewModelFactory
import app.di.FriendListViewModelFactory
import app.di.HomeViewModelFactory
import app.di.InterestViewModelFactory
import app.di.SupportViewModelFactory
import app.di.PeldaBexViewModelFactory
import app.di.BannerViewModelFactory
import app.di.IceBreakersViewModelFactory
import app.di.IceBreakerViewModelFactory
import app.di.HomeAddressViewModelFactory
import app.di.SocialAccountViewModelFactory
import app.di.SetUserBioViewModelFactory
import app.di.AboutYouViewModelFactory
import app.di.PronounViewModelFactory
import app.di.AccountSettingsViewModelFactory
import app.di.EditEmailViewModelFactory
import app.di.UserNameViewModelFactory
import app.di.UsernameViewModelFactory
import app.di.CreatePostViewModelFactory
import app.di.PostViewModelFactory
import app.di.BannerEditViewModelFactory
import app.di.ResetPasswordViewModelFactory
import app.di.DobViewModelFactory
import app.profilemenu.ProfileMenuViewModel

/**
 * Several lambda bodies merged into one class; [caseIndex] selects the body that runs.
 */
class ActionDispatcher(
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * The result type depends on the case: a state copy, a Boolean, a field value, empty
     * preferences or Unit, so callers cast it back to what their index produces.
     */
    override fun invoke(value: Any?): Any? {
        // Any index not matched below, including negative ones or anything above 28, falls to the
        // else branch, which accepts only a Message and returns Unit rather than failing on the
        // index itself.
        return when (caseIndex) {
            // Filter predicate for messages. The result is true when the message type is exactly
            // "regular" or when MessageFilters.isVisible accepts it.
            0 -> {
                // A value that is not a Message throws here before the predicate runs, so wrong
                // input surfaces as an exception and never as a false result.
                val msg = value as Message
                // The || short-circuits, so isVisible is only consulted for messages whose
                // type is not "regular". A null or differently cased type goes through the filter.
                msg.type == "regular" || MessageFilter.isVisible(msg)
            }
            // Cases 1, 2 and 4 give the same result, a copy whose hashtag results are null, but
            // each index is separate, so changing one leaves the other two as they are.
            1 -> (value as SearchScreenState).copy(searchHashtagResults = null)
            2 -> (value as SearchScreenState).copy(searchHashtagResults = null)
            // Only errorMessage is reset to null; every other field is passed through to the copy,
            // so search results and the progress flag survive the error being cleared.
            3 -> (value as SearchScreenState).copy(errorMessage = null)
            4 -> (value as SearchScreenState).copy(searchHashtagResults = null)
            // This case only sets the progress flag to true; no case in this dispatcher sets
            // isSearchInProgress back to false.
            5 -> (value as SearchScreenState).copy(isSearchInProgress = true)
            6 -> {
                // Cases 6 to 11 all receive the module being built and add definitions to it; the
                // value passed in must be a KoinModule or the cast throws.
                val module = value as KoinModule
                // The root qualifier is read once and used as the scope of every definition in
                // this case, so all of them live in the root scope. The third argument of each
                // request is null, so the class alone tells these definitions apart.
                val rootQualifier = KoinPlatformHolder.rootQualifier
                // One consumer: the socket that the welcome opens and sign-out clears is the one the user channel's subscription rides on
                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, Consumer::class, null, ModuleLambda<Consumer>(22), Kind.Singleton, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }
                // SubscriptionClient is requested with Kind.Factory, so Koin builds a new instance
                // on each resolution, unlike Consumer above, which is one shared singleton.
                // Neither registration in this case is followed by a createdAtStart check.
                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, SubscriptionClient::class, null, ModuleLambda<SubscriptionClient>(23), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }
                // Registration is the work of this case; the returned Unit carries nothing.
                Unit
            }
            7 -> {
                val module = value as KoinModule
                val rootQualifier = KoinPlatformHolder.rootQualifier
                // After registering, createEagerInstance is called with the new definition only
                // when the module's createdAtStart flag is true; otherwise the definition is just
                // registered and nothing more happens here.
                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, SessionStore::class, null, ModuleLambda<SessionStore>(24), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }

                // AmplitudeValidator takes its instance from CacheSingleFactory instead of a
                // ModuleLambda, but it is still a singleton and follows the same createdAtStart
                // check as SessionStore.
                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, AmplitudeValidator::class, null, CacheSingleFactory(), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }
                Unit
            }
            8 -> {
                val module = value as KoinModule
                val rootQualifier = KoinPlatformHolder.rootQualifier
                // Context, EventLogger, FeatureFlags and ApiClient are each registered as
                // singletons in the root scope, and each is eagerly created, in the order listed,
                // when createdAtStart is set.
                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, Context::class, null, ModuleLambda<Context>(25), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }

                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, EventLogger::class, null, ModuleLambda<EventLogger>(26), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }

                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, FeatureFlags::class, null, ModuleLambda<FeatureFlags>(27), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }

                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, ApiClient::class, null, ModuleLambda<ApiClient>(28), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }
                // Returns Unit once all four singletons have been added to the module.
                Unit
            }
            9 -> {
                val module = value as KoinModule
                val rootQualifier = KoinPlatformHolder.rootQualifier
                // Every definition in case 9 uses Kind.Factory, and none goes through the
                // createdAtStart check, so each view model is built fresh each time it is
                // requested and never at module start.
                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, ProfileMenuViewModel::class, null, EmptyViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, FriendListViewModel::class, null, FriendListViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, HomeViewModel::class, null, HomeViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                // The factory that builds each view model is the one named in its request, not one
                // chosen by matching names; MainViewModel, for example, is paired with
                // ContactViewModelFactory, so edit the pairing here to change how a view model is
                // built.
                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, MainViewModel::class, null, ContactViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, LoginViewModel::class, null, MessageViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, VerifyCodeViewModel::class, null, ComposerViewModelDefinition(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, AddProfilePictureViewModel::class, null, StatusViewModelDefinition(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                // Only this registration in case 9 builds the BeanDefinition directly and hands it
                // to module.registerBean instead of going through
                // FactoryRegistrar.registerFactory; it is still a Kind.Factory definition in the
                // root scope.
                BeanDefinition(
                    BeanDefinitionRequest(rootQualifier, NotificationPermissionViewModel::class, null, ListViewModelDefinition(), Kind.Factory, emptyList())
                ).also { module.registerBean(it) }.let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, PreferenceViewModel::class, null, DashboardViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, ChooseUsernameViewModel::class, null, PairViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, SafePlaceViewModel::class, null, ChecklistViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, ZenlaTixViewModel::class, null, SummaryViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, WelcomeViewModel::class, null, ItemListViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, OnboardingViewModel::class, null, ProfileViewModelFactory2(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, ForgotPasswordViewModel::class, null, NotificationViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                // This is the ResetPasswordViewModel imported from the resetpassword package; a
                // second class with the same simple name, from app.onboarding3, is registered
                // further down. Since the qualifier is null, the two are told apart only by their
                // full class.
                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, ResetPasswordViewModel::class, null, SettingsViewModelFactory2(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, JoinAlertViewModel::class, null, ReportViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, FeedViewModel::class, null, OrderViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, PostCommentsViewModel::class, null, CartViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, SearchViewModel::class, null, SearchViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, HashtagSearchViewModel::class, null, DetailViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, ProfileViewModel::class, null, CheckoutViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, AccountViewModel::class, null, HistoryViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, ProfileEditViewModel::class, null, CatalogViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, InterestViewModel::class, null, InterestViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, SupportViewModel::class, null, SupportViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, PeldaBexViewModel::class, null, PeldaBexViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, BannerViewModel::class, null, BannerViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, IceBreakersViewModel::class, null, IceBreakersViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, IceBreakerViewModel::class, null, IceBreakerViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, HomeAddressViewModel::class, null, HomeAddressViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, SocialAccountViewModel::class, null, SocialAccountViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, SetUserBioViewModel::class, null, SetUserBioViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, AboutYouViewModel::class, null, AboutYouViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, PronounViewModel::class, null, PronounViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, AccountSettingsViewModel::class, null, AccountSettingsViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, EditEmailViewModel::class, null, EditEmailViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, UserNameViewModel::class, null, UserNameViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, UsernameViewModel::class, null, UsernameViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, CreatePostViewModel::class, null, CreatePostViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, PostViewModel::class, null, PostViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, BannerEditViewModel::class, null, BannerEditViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                // The fully qualified name is needed because the simple name
                // ResetPasswordViewModel already refers to the imported resetpassword class
                // registered earlier in this case.
                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, app.onboarding3.ResetPasswordViewModel::class, null, ResetPasswordViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, DobViewModel::class, null, DobViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, NotificationViewModel::class, null, ChatViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, BlockedUserViewModel::class, null, ProfileViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, FriendsViewModel::class, null, RichViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, NotificationsViewModel::class, null, SessionViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, MatchViewModel::class, null, AccountViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, MessagingViewModel::class, null, SettingsViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }

                FactoryRegistrar.registerFactory(
                    BeanDefinitionRequest(rootQualifier, BlockedUsersViewModel::class, null, GroupViewModelFactory(), Kind.Factory, emptyList()),
                    module
                ).let { definition -> ModuleRegistration(module, definition) }
                // Returns Unit after the whole set of view model factories has been registered.
                Unit
            }
            10 -> {
                val module = value as KoinModule
                val rootQualifier = KoinPlatformHolder.rootQualifier
                // DataStore::class carries no type argument, so this binding is keyed by the raw
                // DataStore type; a second DataStore registered with a null qualifier in the root
                // scope would share that key.
                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, DataStore::class, null, ServiceDefinition(3), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }

                // UserDataRepository is registered right after DataStore in the same module, both
                // as singletons with the same eager-creation check.
                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, UserDataRepository::class, null, ServiceDefinition(4), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }
                Unit
            }
            11 -> {
                val module = value as KoinModule
                val rootQualifier = KoinPlatformHolder.rootQualifier
                // The Room database and the DAO type are both singletons, so every consumer in the
                // root scope resolves the same database object and the same DAO object.
                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, AppDatabaseRoom::class, null, ServiceDefinition(5), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }

                ToStringHelper.registerSingle(
                    BeanDefinitionRequest(rootQualifier, RoomDaoProvider::class, null, ServiceDefinition(6), Kind.Singleton, emptyList()),
                    module
                ).also { if (module.createdAtStart) module.createEagerInstance(it) }.let { definition -> ModuleRegistration(module, definition) }
                Unit
            }
            // The CorruptionException is cast only to check its type and is not otherwise read.
            // Every call returns new empty preferences, which replace the corrupt file.
            12 -> {
                // The cast only enforces the input type; a value of any other type throws instead
                // of reaching the return.
                value as CorruptionException
                // The result comes from emptyPreferences, so it holds no keys at all; none of the
                // values that were stored before are carried over.
                emptyPreferences()
            }
            // Cases 13, 14 and 17 all return a copy with isDataUpdated set to false; they are
            // separate indices, so each can be changed without touching the others.
            13 -> (value as SearchHashtagScreenState).copy(isDataUpdated = false)
            14 -> (value as SearchHashtagScreenState).copy(isDataUpdated = false)
            // Only isFollowing is set to true; loading and error fields pass through unchanged.
            15 -> (value as SearchHashtagScreenState).copy(isFollowing = true)
            // Cases 16 and 20 both clear errorMessage and keep every other field.
            16 -> (value as SearchHashtagScreenState).copy(errorMessage = null)
            17 -> (value as SearchHashtagScreenState).copy(isDataUpdated = false)
            // Cases 18 and 19 are a pair: 18 clears isLoading and 19 sets it.
            18 -> (value as SearchHashtagScreenState).copy(isLoading = false)
            19 -> (value as SearchHashtagScreenState).copy(isLoading = true)
            20 -> (value as SearchHashtagScreenState).copy(errorMessage = null)
            // Both error fields are cleared in one copy, so the state never shows isError false
            // with a stale message, or a message while isError is set.
            21 -> (value as BlockedUserScreenState).copy(isError = false, errorMessage = null)
            22 -> {
                val msg = value as Message
                // Returns the message's poll field exactly as stored, without any check or
                // conversion, so the caller gets whatever the message holds there.
                msg.poll
            }
            // Converts the prompt with ModelMapper's toPrompt. The prompt is passed in unchanged.
            23 -> {
                val prompt = value as IceBreakerPrompt
                // with makes IceBreakerMapper the receiver for the block, which puts toPrompt in
                // scope for the call on the prompt; the mapped result is what this case returns.
                with(IceBreakerMapper) { prompt.toPrompt() }
            }
            // One copy both hides the change-number option and sets email to null; the other
            // settings fields are kept.
            24 -> (value as MainSettingsState).copy(showChangeNumber = false, email = null)
            25 -> {
                // Cases 25 and 26 and the else branch do the same thing: they check that the value
                // is a Message and return Unit, so they act as handlers that do nothing for any
                // message.
                value as Message
                Unit
            }
            26 -> {
                value as Message
                Unit
            }
            // Returns the prompt's title.
            27 -> {
                val prompt = value as IceBreakerPrompt
                prompt.titlePrompt
            }
            // Only shouldNavigateToSettings changes, to true; the personal details themselves are
            // copied over unchanged.
            28 -> (value as PersonalDetailState).copy(shouldNavigateToSettings = true)

            else -> {
                // Reached by every index other than 0 to 28; a value that is not a Message throws,
                // and any Message yields Unit.
                value as Message
                Unit
            }
        }
    }
}
