/*
 * A UI event carrying a social value and a user name, sent on save.
 */
package app.social.account

data class ClickOnSave(
    val social: String,
    val userName: String,
) : UiEvent()
