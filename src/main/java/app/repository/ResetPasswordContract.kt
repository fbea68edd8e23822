package app.repository

/**
 * The reset-password repository of app.account2; its callers reach the API through that class.
 */
interface ResetPasswordContract
