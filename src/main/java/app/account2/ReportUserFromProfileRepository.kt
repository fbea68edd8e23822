package app.account2

import app.remote.api.ReportUserApi
import app.repository.ReportUserFromProfileContract
import kotlinx.coroutines.flow.flow

/**
 * Exposes the report API publicly so callers can reach it directly.
 */
class ReportUserFromProfileRepository(val reportUserFromProfileApi: ReportUserApi): ReportUserFromProfileContract {
    // The frame takes its two values in this order (an Int, then a String) and hands them on to
    // ReportUserApi.reportUser(reason, targetId) as (String, Int).
    override fun reportUser(userId: Int, reason: String) = flow { ProfileStatusCoroutine(this@ReportUserFromProfileRepository, userId, reason)(this) }
}
