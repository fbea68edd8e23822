package app.feed5

/**
 * Represents dialog states.
 */
sealed class DialogState
