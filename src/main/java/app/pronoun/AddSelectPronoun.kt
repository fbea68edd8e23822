/*
 * Declares the action that carries a pronoun tapped in the list.
 */
package app.pronoun

data class AddSelectPronoun(val pronoun : String) : PronounAction()
