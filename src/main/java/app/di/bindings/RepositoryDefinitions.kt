/*
 * Defines one Koin definition function per repository. Each takes the resolving Scope, looks up
 * its APIs and storage by class with no qualifier or parameters, and builds the app.account2
 * implementation typed as the declared interface. The functions keep no state and build a new
 * object per call, so sharing comes only from registering them as singletons. Several chain
 * together: UserDataRepository feeds UserStorageAdapter, whose StorageRepository binding feeds the
 * login, onboarding and own-profile repositories. That binding must therefore be present wherever
 * those three are resolved.
 */
package app.di.bindings

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * The repository singletons of repositoryModule (ModuleInitializer kind 6): each builds its repository from
 * the APIs and storage resolved in the same scope, ignoring parameters. Each is declared as the type the app's
 * use cases look it up by; ModuleInitializer's options bind the class too.
 */

class LoginRepositoryDefinition : Function2<Scope, ParametersHolder, app.domain.LoginSource> {
    /**
     * Resolves two dependencies in constructor order. The StorageRepository it receives is
     * whatever the container binds for that type, which UserStorageAdapterDefinition supplies. Any
     * failed lookup throws out of this call, and the repository is not built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): app.domain.LoginSource = app.account2.LoginRepository(scope.get(app.remote.api.LoginApi::class, null, null), scope.get(app.storage.StorageRepository::class, null, null))
}

/**
 * The single-API definitions follow this shape: one scope.get for the API, which throws if the API
 * has no binding, then the constructor call.
 */
class DeleteMyAccountRepositoryDefinition : Function2<Scope, ParametersHolder, app.domain.DeleteAccountSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.domain.DeleteAccountSource = app.account2.DeleteMyAccountRepository(scope.get(app.remote.api.AccountApi::class, null, null))
}

/**
 * The storage adapter over user data storage. Declared as StorageRepository, it is the binding
 * that the login, onboarding and own-profile definitions receive.
 */
class UserStorageAdapterDefinition : Function2<Scope, ParametersHolder, app.storage.StorageRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.storage.StorageRepository = app.account2.UserStorageAdapter(scope.get(app.continuations.UserDataRepository::class, null, null))
}

class SignOutRepositoryDefinition : Function2<Scope, ParametersHolder, app.signout.UserSignOutRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.signout.UserSignOutRepository = app.account2.SignOutRepository(scope.get(app.remote.api.SignOutApi::class, null, null))
}

class SetSocialRepositoryDefinition : Function2<Scope, ParametersHolder, app.account2.SetSocialSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.account2.SetSocialSource = app.account2.SetSocialRepository(scope.get(app.remote.api.SocialApi2::class, null, null))
}

class ProfilePictureRepositoryDefinition : Function2<Scope, ParametersHolder, repository.ProfilePictureRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): repository.ProfilePictureRepository = app.account2.ProfilePictureRepository(scope.get(app.remote.api.ProfileBannerApi::class, null, null))
}

class AddHealthSupportRepositoryDefinition : Function2<Scope, ParametersHolder, repository.SupportRepository> {
    /**
     * Two separate APIs are resolved in constructor order: HealthSupportApi first, then HealthApi.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): repository.SupportRepository = app.account2.AddHealthSupportRepository(scope.get(app.remote.api.HealthSupportApi::class, null, null), scope.get(app.remote.api.HealthApi::class, null, null))
}

class AddInterestRepositoryDefinition : Function2<Scope, ParametersHolder, app.repository.AddInterestContract> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.repository.AddInterestContract = app.account2.AddInterestRepository(scope.get(app.remote.api.InterestService::class, null, null))
}

class UserBioRepositoryDefinition : Function2<Scope, ParametersHolder, app.repository.SetUserBioRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.repository.SetUserBioRepository = app.account2.UserBioRepository(scope.get(app.remote.api.UserBioApi::class, null, null))
}

class OnboardingRepositoryDefinition : Function2<Scope, ParametersHolder, repository.OnboardingRepository> {
    /**
     * Like LoginRepository, it takes the StorageRepository binding alongside its API.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): repository.OnboardingRepository = app.account2.OnboardingRepositoryImpl(scope.get(app.remote.api.UserApi::class, null, null), scope.get(app.storage.StorageRepository::class, null, null))
}

class HomeRepositoryDefinition : Function2<Scope, ParametersHolder, repository.HomeDataSource> {
    /**
     * Combines the social and search APIs in one home data source.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): repository.HomeDataSource = app.account2.HomeRepository(scope.get(app.remote.api.SocialApi::class, null, null), scope.get(app.remote.api.SearchApi::class, null, null))
}

class ResetPasswordRepositoryDefinition : Function2<Scope, ParametersHolder, app.repository.ResetPasswordContract> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.repository.ResetPasswordContract = app.account2.ResetPasswordRepository(scope.get(app.remote.api.AccountService::class, null, null))
}

/**
 * Declared as app.account2.HealthSupportRepository rather than an interface from the repository
 * package, so callers look it up by that type.
 */
class ShowHealthSupportRepositoryDefinition : Function2<Scope, ParametersHolder, app.account2.HealthSupportRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.account2.HealthSupportRepository = app.account2.ShowHealthSupportRepository(scope.get(app.remote.api.ShowSettingsApi::class, null, null))
}

class ProfileRepositoryDefinition : Function2<Scope, ParametersHolder, app.storage.UpdateProfileRepository> {
    /**
     * The profile implementation over ProfileRemote, declared as
     * app.storage.UpdateProfileRepository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): app.storage.UpdateProfileRepository = app.account2.ProfileRepositoryImpl(scope.get(app.remote.api.ProfileRemote::class, null, null))
}

class BlockUnBlockUserRepositoryDefinition : Function2<Scope, ParametersHolder, app.account2.BlockUnBlockUserSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.account2.BlockUnBlockUserSource = app.account2.BlockUnBlockUserRepository(scope.get(app.remote.api.BlockedUserApi::class, null, null))
}

class FriendListRepositoryDefinition : Function2<Scope, ParametersHolder, repository.FriendListRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): repository.FriendListRepository = app.account2.FriendListRepository(scope.get(app.remote.api.FriendApi::class, null, null))
}

class ReportUserFromProfileRepositoryDefinition : Function2<Scope, ParametersHolder, app.repository.ReportUserFromProfileContract> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.repository.ReportUserFromProfileContract = app.account2.ReportUserFromProfileRepository(scope.get(app.remote.api.ReportUserApi::class, null, null))
}

class RefreshTokenRepositoryDefinition : Function2<Scope, ParametersHolder, app.repository.RefreshTokenRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): app.repository.RefreshTokenRepository = app.account2.RefreshTokenRepository(scope.get(app.remote.api.RefreshTokenApi::class, null, null))
}

class InAppNotificationRepositoryDefinition : Function2<Scope, ParametersHolder, repository.NotificationRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): repository.NotificationRepository = app.account2.InAppNotificationRepository(scope.get(app.remote.api.NotificationApi::class, null, null))
}

class OwnProfileRepositoryDefinition : Function2<Scope, ParametersHolder, repository.OwnProfileRepository> {
    /**
     * The third consumer of the StorageRepository binding, next to the profile feed API.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): repository.OwnProfileRepository = app.account2.OwnProfileRepository(scope.get(app.remote.api.ProfileFeedApi::class, null, null), scope.get(app.storage.StorageRepository::class, null, null))
}
class ChannelRepositoryDefinition : Function2<Scope, ParametersHolder, app.account2.ChannelRepository> {
    /**
     * Takes nothing from the scope or parameters. The return type is inferred as
     * ChannelRepository, and each call builds a new instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = app.account2.ChannelRepository()
}

class SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, repository.LoadedState> {
    /**
     * Declared as repository.LoadedState, the type its callers look up, and built over the
     * notification settings API.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): repository.LoadedState =
        app.account2.WrappedServiceEight(scope.get(app.remote.api.NotificationSettingsApi::class, null, null))
}

class SocialLinksRepositoryDefinition : Function2<Scope, ParametersHolder, app.account2.SocialLinksRepository> {
    /**
     * Built with no arguments, like ChannelRepository; it reads nothing from the scope or
     * parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = app.account2.SocialLinksRepository()
}
