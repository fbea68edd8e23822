package app.onboarding

/**
 * The session check the welcome runs: a logged-in user is loaded and sent home, otherwise the
 * buttons stay hidden.
 */
data object PeldaBex : HomeIntent()
