package app.account2

import app.blockedusers.BlockedUserListResponseDto
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The block and unblock repository; its callers reach the API through the class.
 */
interface BlockUnBlockUserSource {
    /** Blocks the user and emits the blocked list the server answers with (BlockUserCoroutine). */
    fun blockUser(userId: Int): Flow<Result<BlockedUserListResponseDto?>>

    /** Unblocks the user and emits the blocked list the server answers with (UnblockUserCoroutine). */
    fun unblockUser(userId: Int): Flow<Result<BlockedUserListResponseDto?>>

    /** Emits the blocked list (BlockUserListCoroutine). */
    fun getBlockUserList(): Flow<Result<BlockedUserListResponseDto?>>
}
