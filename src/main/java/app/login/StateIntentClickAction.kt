/*
 * Click handler: kind 0 sends forgot-password with the state's email, and other kinds request the
 * opposite of the captured password visibility.
 */
package app.login

class StateIntentClickAction(
    private val onIntent: (LoginIntent) -> Unit,
    private val state: LoginState,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (this.kind) {
            0 -> this.onIntent(ClickForgotPassword(this.state.email))
            else -> this.onIntent(TogglePasswordVisibility(!this.state.isPasswordVisible))
        }
        return Unit
    }
}
