package app.account2

/**
 * The block and unblock repository; its callers reach the API through the class.
 */
interface BlockUnBlockUserSource
