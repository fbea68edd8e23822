package app.onboarding

/**
 * What the welcome screen asks of HomeViewModel; sealed, so its handleIntent covers every kind.
 */
sealed class HomeIntent
