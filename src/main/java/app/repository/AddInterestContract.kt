package app.repository

/**
 * The interest repository of app.account2; its callers reach the API through that class.
 */
interface AddInterestContract
