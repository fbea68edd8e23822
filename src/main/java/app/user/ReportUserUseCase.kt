/*
 * Holds only the repository that ReportUserSuspendAction reads to report users.
 */
package app.user

import app.repository.ReportUserFromProfileContract as ProfileReportRepository

class ReportUserUseCase(val reportUserFromProfileRepository: ProfileReportRepository)
