package app.di

import app.account.DeleteMyAccountUseCase
import app.accountsettings.AccountSettingsViewModel
import app.analytics.ScreenResultProvider
import io.getstream.chat.android.client.ChatClient
import app.cable.Consumer
import com.amplitude.android.Amplitude
import app.age.RenreDexUseCase
import app.storage.StorageRepository

/**
 * Seven lookups passed positionally; StorageRepository, ScreenResultProvider, RenreDexUseCase,
 * DeleteMyAccountUseCase, Amplitude, ChatClient and Consumer must each have one default
 * binding, or resolution fails when the view model is built.
 */
internal class AccountSettingsViewModelFactory : Function2<Ui.a_2, Ri.a_2, AccountSettingsViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    AccountSettingsViewModel(
        scope.a(StorageRepository::class, null, null),
        scope.a(ScreenResultProvider::class, null, null),
        scope.a(RenreDexUseCase::class, null, null),
        scope.a(DeleteMyAccountUseCase::class, null, null),
        scope.a(Amplitude::class, null, null),
        scope.a(ChatClient::class, null, null),
        scope.a(Consumer::class, null, null)
    )
}
