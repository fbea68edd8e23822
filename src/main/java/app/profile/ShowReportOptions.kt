package app.profile

/**
 * Shows or hides the reasons a user can be reported for.
 */
data class ShowReportOptions(val show: Boolean) : SocialAction()
