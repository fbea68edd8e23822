/*
 * Immutable state of the username edit screen, copied by reducers as input, validation and
 * submission progress.
 */
package app.editusername

import app.chooseusername.UsernameState

data class EditUserNameScreenState(
    val username: String = "",
    val usernameError: String? = null,
    val showLoading: Boolean = false,
    val showUsernameError: Boolean = false,

    val usernameState: UsernameState = UsernameState.NONE,
)
