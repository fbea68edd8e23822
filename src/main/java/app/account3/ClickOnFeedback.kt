package app.account3

/**
 * Intent fired from the feedback settings row; the screen opens the mail app for feedback.
 */
data object ClickOnFeedback : SettingsEvent()
