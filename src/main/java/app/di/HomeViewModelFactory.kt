/*
 * Builds a HomeViewModel from four scope.a lookups in constructor order: StorageRepository, the
 * app.api ApiClient, SubscriptionManager and the app.cable Consumer.
 */
package app.di

import app.chat.modules.SubscriptionManager
import app.api.ApiClient
import app.onboarding.HomeViewModel
import app.cable.Consumer
import app.storage.StorageRepository

internal class HomeViewModelFactory : Function2<Ui.a_2, Ri.a_2, HomeViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    HomeViewModel(
        scope.a(StorageRepository::class, null, null),
        scope.a(ApiClient::class, null, null),
        scope.a(SubscriptionManager::class, null, null),
        scope.a(Consumer::class, null, null)
    )
}
