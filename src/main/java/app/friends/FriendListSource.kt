package app.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import repository.FriendListRepository
import result.Result

/**
 * Holds the repository; loaders cast it to FriendListRepositoryImpl when they build a flow.
 */
class FriendListSource(val friendListRepository: FriendListRepository) {

    /**
     * Cold flow of the friend list's results, as FriendListLoader emits them (a success wrapped
     * twice in Ok).
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchFriendList(): Flow<Result<*>> =
        flow { FriendListLoader(this@FriendListSource).load(this as FlowCollector<Any?>) }
}
