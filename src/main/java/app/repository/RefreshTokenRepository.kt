package app.repository

/**
 * The refresh-token repository of app.account2; its callers reach the API through that class.
 */
interface RefreshTokenRepository
