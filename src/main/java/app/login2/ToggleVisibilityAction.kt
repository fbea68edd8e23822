package app.login2

// Flips the password visibility when isPassword is set, the confirm-password visibility otherwise.
class ToggleVisibilityAction(
    private val isPassword: Boolean,
    private val onIntent: (RegistrationIntent) -> Unit,
    private val state: RegistrationState
) : () -> Unit {
    /**
     * Sends the negation of the visibility held in the captured state, so the result depends on
     * that state being current.
     */
    override fun invoke() {
        if (isPassword) {
            onIntent(ShowPassword(!state.isPasswordVisible))
        } else {
            onIntent(ShowConfirmPassword(!state.isConfirmPasswordVisible))
        }
    }
}
