/*
 * Intent carrying the typed name; handling it also hides the name error.
 */
package app.pronouns

data class EnterName(
    val name: String,
) : ProfileIntent()
