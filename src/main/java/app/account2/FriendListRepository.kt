package app.account2

import app.remote.api.FriendApi

/**
 * Holds the friend API but adds no members of its own.
 */
class FriendListRepository(
    val friendListApi: FriendApi
) : repository.FriendListRepository

/** The friend-list repository under the name its coroutines and the friends loaders cast to. */
typealias FriendListRepositoryImpl = FriendListRepository
