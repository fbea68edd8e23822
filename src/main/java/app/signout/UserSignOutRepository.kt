package app.signout

/**
 * The sign-out repository of app.account2 (SignOutRepository); AccountCleanupLambda casts it to
 * that class to reach the API.
 */
interface UserSignOutRepository
