package app.friends

import Jh.j0_2
import Jh.k_2
import Jh.s0_2
import Jh.v_2
import kotlinx.coroutines.flow.flow
import app.account2.FriendListRepositoryImpl
import app.account2.GalleryLoadCoroutine
import app.account2.RetryOptions

class FriendStatusLoader(
	private val source: FriendStatusSource,
	private val pageIndex: Int,
	private val key: String,
) {
	// Builds the flow for the given page and key and forwards every result to the collector.
	suspend fun load(collector: k_2<Any?>) {
		var options = RetryOptions(3, 2, null)
		// Throws ClassCastException unless the source holds a FriendListRepositoryImpl.
		val repository = source.friendListRepository as FriendListRepositoryImpl
		var block = GalleryLoadCoroutine(repository, pageIndex, key)
		// The block for pageIndex and key goes through s with options first, then r with another
		// RetryOptions.
		val friends = Xd.k_2.r(Xd.k_2.s(flow { block(this) }, options), RetryOptions(3, 3, null))
		// Each emitted result goes through ActionForwarder before reaching the collector.
		v_2.e(j0_2(friends, ActionForwarder(collector)::route))
	}
}
