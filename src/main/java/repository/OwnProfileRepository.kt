package repository

/**
 * The own profile repository of app.account2; its callers cast it to that class to reach the API.
 */
interface OwnProfileRepository
