package app.account2

/**
 * The set_social repository; its callers reach the API through the class.
 */
interface SetSocialSource
