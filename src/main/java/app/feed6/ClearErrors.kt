package app.feed6

/**
 * Payload-free singleton tab event; every reference is the same data object.
 */
data object ClearErrors : TabEvent()
