/*
 * Reducer that returns a copy of the state with only the notification-permission flag replaced.
 */
package app.login

internal class LoginStateReducer(
    private val value: Boolean,
) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState = state.copy(isNotificationPermissionGranted = value)
}
