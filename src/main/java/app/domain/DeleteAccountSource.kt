package app.domain

/**
 * The delete-account repository of app.account2; its callers reach the API through that class.
 */
interface DeleteAccountSource
