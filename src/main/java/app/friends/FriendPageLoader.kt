/*
 * Runs ItemMapperCoroutine with the repository and page index inside a flow, passes that flow to
 * Xd.k_2.s and then Xd.k_2.r, and gives v_2.e the j0_2 of it with ActionRelay's route.
 */
package app.friends

import Jh.j0_2
import Jh.k_2
import Jh.s0_2
import Jh.v_2
import kotlinx.coroutines.flow.flow
import app.account2.FriendListRepositoryImpl
import app.account2.ItemMapperCoroutine
import app.account2.RetryOptions

class FriendPageLoader(
	private val source: FriendPageSource,
	private val pageIndex: Int,
) {
	// Builds the flow for one page and forwards every result to the collector.
	suspend fun load(collector: k_2<Any?>) {
		val options = RetryOptions(3, 0, null)
		// Any FriendListRepository other than FriendListRepositoryImpl fails this cast with
		// ClassCastException.
		val repository = source.friendListRepository as FriendListRepositoryImpl
		val friends = Xd.k_2.r(Xd.k_2.s(flow {
			ItemMapperCoroutine(
				repository,
				pageIndex,
			)(this)
		}, options), RetryOptions(3, 1, null))
		v_2.e(j0_2(friends, ActionRelay(collector)::route))
	}
}
