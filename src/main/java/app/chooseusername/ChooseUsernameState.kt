/*
 * Immutable screen state; the defaults give an empty, idle form with no error shown.
 */
package app.chooseusername

public data class ChooseUsernameState(
  val username: String = "",
  val usernameError: String? = null,
  val showLoading: Boolean = false,
  val showUsernameError: Boolean = false,
  val usernameState: UsernameState = UsernameState.NONE,
)
