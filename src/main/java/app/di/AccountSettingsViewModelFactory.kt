package app.di

import app.account.DeleteMyAccountUseCase
import app.accountsettings.AccountSettingsViewModel
import app.analytics.ScreenResultProvider
import app.network.ApiClient
import app.cable.Consumer
import app.session.SessionProvider
import app.settings.SettingsRepository
import app.storage.StorageRepository

/**
 * Seven lookups passed positionally; StorageRepository, ScreenResultProvider, SettingsRepository,
 * DeleteMyAccountUseCase, SessionProvider, ApiClient and Consumer must each have one default
 * binding, or resolution fails when the view model is built.
 */
val AccountSettingsViewModelFactory: Function2<Ui.a_2, Ri.a_2, AccountSettingsViewModel> = { scope, parameters ->
    AccountSettingsViewModel(
        scope.a(StorageRepository::class, null, null),
        scope.a(ScreenResultProvider::class, null, null),
        scope.a(SettingsRepository::class, null, null),
        scope.a(DeleteMyAccountUseCase::class, null, null),
        scope.a(SessionProvider::class, null, null),
        scope.a(ApiClient::class, null, null),
        scope.a(Consumer::class, null, null)
    )
}
