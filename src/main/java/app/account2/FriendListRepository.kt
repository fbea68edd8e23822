package app.account2

import app.remote.api.FriendApi

/**
 * Holds the friend API but adds no members of its own.
 */
class FriendListRepository(
    val friendListApi: FriendApi
) : repository.FriendListRepository
