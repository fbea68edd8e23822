package app.domain

/**
 * The sign-in repository of app.account2; its callers reach the API through that class.
 */
interface LoginSource
