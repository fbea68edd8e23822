/*
 * Declares the action that carries search text typed or submitted in the header.
 */
package app.pronoun

data class EnterSearch(val search : String) : PronounAction()
