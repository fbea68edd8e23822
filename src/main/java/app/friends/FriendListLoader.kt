package app.friends

import Jh.j0_2
import Jh.k_2
import Jh.s0_2
import Jh.v_2
import kotlinx.coroutines.flow.flow
import app.account2.FeedMapperCoroutine
import app.account2.FriendListRepositoryImpl
import app.account2.UploadRequest

class FriendListLoader(private val source: FriendListSource) {
	// Builds the friend list flow and forwards every result to the collector.
	suspend fun load(collector: k_2<Any?>) {
		// Throws ClassCastException if the source holds any other FriendListRepository
		// implementation.
		val repository = source.friendListRepository as FriendListRepositoryImpl
		// The mapper block is wrapped by s0_2, then UploadRequest settings are applied through s.
		val friends = Xd.k_2.s(flow { FeedMapperCoroutine(repository)(this) }, UploadRequest(3, 29, null))
		// Each emitted result goes through ActionRouter before reaching the collector.
		v_2.e(j0_2(friends, ActionRouter(collector)::route))
	}
}
