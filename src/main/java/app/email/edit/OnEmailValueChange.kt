/*
 * Intent sent on each edit, so the state holds the latest typed text.
 */
package app.email.edit

data class OnEmailValueChange(
        val emailValue: String
) : EditEmailIntent()
