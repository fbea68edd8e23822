package app.onboarding

/**
 * The log-in button; answered with OpenLogInScreen.
 */
data object LogInClicked : HomeIntent()
