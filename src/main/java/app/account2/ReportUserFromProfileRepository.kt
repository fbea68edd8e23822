package app.account2

import app.remote.api.ReportUserApi
import app.repository.ReportUserFromProfileContract

/**
 * Exposes the report API publicly so callers can reach it directly.
 */
class ReportUserFromProfileRepository(val reportUserFromProfileApi: ReportUserApi): ReportUserFromProfileContract
