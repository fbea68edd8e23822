package app.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.FriendListRepository

/**
 * Holds the repository; FriendPageLoader casts it to FriendListRepositoryImpl for each load.
 */
class FriendPageSource(val friendListRepository: FriendListRepository) {
    /** The login user's friends, one page: the page's result, as FriendPageLoader relays it. */
    operator fun invoke(page: Int): Flow<Any?> = flow { FriendPageLoader(this@FriendPageSource, page).load(this) }
}
