package app.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FriendListRepository

/**
 * Holds the repository; FriendStatusLoader casts it to FriendListRepositoryImpl for each load.
 */
class FriendStatusSource(val friendListRepository: FriendListRepository) {
    /** Another user's friends, one page: the page's result, as FriendStatusLoader relays it. */
    operator fun invoke(page: Int, userId: String): Flow<Any?> = flow { FriendStatusLoader(this@FriendStatusSource, page, userId).load(this) }
}
