package app.user

import repository.ProfileReportRepository

/**
 * Only holds the repository, read directly by ReportUserSuspendAction.
 */
class ReportUserUseCase(val reportUserFromProfileRepository: ProfileReportRepository)
