/*
 * Intent that removes one pronoun from the selection; a pronoun that is not selected changes
 * nothing.
 */
package app.pronouns

data class DeletePronoun(
    val pronoun: String,
) : ProfileIntent()
