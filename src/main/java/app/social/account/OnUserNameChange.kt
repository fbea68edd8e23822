/*
 * A UI event carrying a new user name string.
 */
package app.social.account

data class OnUserNameChange(val userName: String) : UiEvent()
