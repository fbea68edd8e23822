package app.profile

/**
 * Shows or hides the alert that asks before blocking the user.
 */
data class ShowUserBlockAlert(val show: Boolean) : SocialAction()
