package app.onboarding

/**
 * Shows or hides the welcome screen's button (DispatchLambda kind 2 copies it into MainState).
 */
data class ButtonVisibilityIntent(val isVisible: Boolean)
