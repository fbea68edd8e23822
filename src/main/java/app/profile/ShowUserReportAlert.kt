package app.profile

/** Shows or hides the alert that tells the user their report was sent. */
data class ShowUserReportAlert(val show: Boolean) : SocialAction()
