package app.account2

/**
 * The ice-breaker prompt repository; its callers reach the API through the class.
 */
interface IceBreakerSource
