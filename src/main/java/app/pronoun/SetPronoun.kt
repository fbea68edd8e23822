/*
 * Action carrying one pronoun string, a PronounAction like RemoveSelectPronoun.
 */
package app.pronoun

data class SetPronoun(val pronoun: String) : PronounAction()
