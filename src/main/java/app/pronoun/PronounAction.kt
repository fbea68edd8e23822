package app.pronoun

/**
 * Closed set of pronoun actions, so a when over them can be exhaustive.
 */
sealed class PronounAction
