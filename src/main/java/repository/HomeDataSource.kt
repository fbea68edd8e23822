package repository

/**
 * The feed and search repository of app.account2; its callers reach the APIs through that class.
 */
interface HomeDataSource
