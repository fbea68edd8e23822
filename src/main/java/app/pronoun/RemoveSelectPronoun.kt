package app.pronoun

/**
 * Action to remove a pronoun
 */
data class RemoveSelectPronoun(val pronoun: String) : PronounAction()
