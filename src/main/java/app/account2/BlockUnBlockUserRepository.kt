/*
 * Exposes blocking, unblocking and the blocked-user list as cold flows. Each time a flow is
 * collected, it builds a new coroutine object around this repository's API, which sends one
 * request and emits one Result.
 */
package app.account2

import app.remote.api.BlockedUserApi
import kotlinx.coroutines.flow.flow

class BlockUnBlockUserRepository (
    val blockUnBlockUserApi: BlockedUserApi
):BlockUnBlockUserSource {
    override fun blockUser(userId: Int) = flow { BlockUserCoroutine(this@BlockUnBlockUserRepository, userId)(this) }

    override fun unblockUser(userId: Int) = flow { UnblockUserCoroutine(this@BlockUnBlockUserRepository, userId)(this) }

    override fun getBlockUserList() = flow { BlockUserListCoroutine(this@BlockUnBlockUserRepository)(this) }
}
