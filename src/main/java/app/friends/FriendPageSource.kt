package app.friends

import repository.FriendListRepository

/**
 * Holds the repository; FriendPageLoader casts it to FriendListRepositoryImpl for each load.
 */
class FriendPageSource(val friendListRepository: FriendListRepository)
