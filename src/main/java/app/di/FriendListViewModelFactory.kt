package app.di

import app.chatlist.FriendListViewModel
import app.friends.FriendListSource
import app.api.ApiClient
import app.storage.StorageRepository

/**
 * Three unqualified lookups; each type needs exactly one default binding in this scope.
 */
val FriendListViewModelFactory: Function2<Ui.a_2, Ri.a_2, FriendListViewModel> = { scope, parameters ->
    FriendListViewModel(
        scope.a(FriendListSource::class, null, null),
        scope.a(StorageRepository::class, null, null),
        scope.a(ApiClient::class, null, null)
    )
}
