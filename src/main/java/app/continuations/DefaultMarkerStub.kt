package app.continuations

/**
 * Declares an empty class with no members, fields or behavior of its own.
 */
class DefaultMarkerStub
