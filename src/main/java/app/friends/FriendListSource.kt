package app.friends

import repository.FriendListRepository

/**
 * Holds the repository; loaders cast it to FriendListRepositoryImpl when they build a flow.
 */
class FriendListSource(val friendListRepository: FriendListRepository)
