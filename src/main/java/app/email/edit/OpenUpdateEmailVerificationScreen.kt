/*
 * Effect asking the screen to open verification for the address just saved.
 */
package app.email.edit

data class OpenUpdateEmailVerificationScreen(
        val email: String
) : EditEmailEffect()
