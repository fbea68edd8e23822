package app.onboarding

/**
 * The sign-up button; answered with OpenSignUpScreen.
 */
data object SignUpClicked : HomeIntent()
