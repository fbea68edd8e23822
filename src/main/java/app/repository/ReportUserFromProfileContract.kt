package app.repository

import app.dto4.BaseResponseDto
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The report-user repository of app.account2; its callers reach the API through that class.
 */
interface ReportUserFromProfileContract {
    /** Reports the user with the reason and emits the server's answer (ProfileStatusCoroutine). */
    fun reportUser(userId: Int, reason: String): Flow<Result<BaseResponseDto?>>
}
