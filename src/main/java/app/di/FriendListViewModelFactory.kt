/*
 * Builds a FriendListViewModel from three scope.a lookups in constructor order.
 */
package app.di

import app.chatlist.FriendListViewModel
import app.friends.FriendListSource
import app.api.ApiClient
import app.storage.StorageRepository

/**
 * ApiClient here is app.api.ApiClient, not the app.network class that PostViewModelFactory asks
 * for.
 */
internal class FriendListViewModelFactory : Function2<Ui.a_2, Ri.a_2, FriendListViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    FriendListViewModel(
        scope.a(FriendListSource::class, null, null),
        scope.a(StorageRepository::class, null, null),
        scope.a(ApiClient::class, null, null)
    )
}
