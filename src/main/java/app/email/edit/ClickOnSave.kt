/*
 * Intent carrying the field's text at the moment the user asks to save.
 */
package app.email.edit

data class ClickOnSave(
        val emailValue: String,
) : EditEmailIntent()
