package app.friends

import repository.FriendListRepository

/**
 * Holds the repository; FriendStatusLoader casts it to FriendListRepositoryImpl for each load.
 */
class FriendStatusSource(val friendListRepository: FriendListRepository)
