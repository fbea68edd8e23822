/*
 * Intent that starts loading pronoun options into the state's pronoun list.
 */
package app.pronouns

data object GetPronouns : ProfileIntent()
