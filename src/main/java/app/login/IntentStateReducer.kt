/*
 * Copies the login state with the one field that kind selects. Kind and intent must agree because
 * each branch casts, so kind 1 with an EnterEmail throws ClassCastException, and any kind above 2
 * reads a ShowDialog.
 */
package app.login

/**
 * The login form's edits: kind 0 the email, 1 the password, 2 the password's visibility, 3 the
 * account-not-exist dialog; every other field keeps its value.
 */
internal class IntentStateReducer(
    private val intent: LoginIntent,
    private val kind: Int,
) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState = when (kind) {
        0 -> state.copy(email = (intent as EnterEmail).email)
        1 -> state.copy(password = (intent as EnterPassword).password)
        2 -> state.copy(isPasswordVisible = (intent as TogglePasswordVisibility).isPasswordVisible)
        else -> state.copy(showAccountNotExist = (intent as ShowDialog).show)
    }
}
