/*
 * Wraps an onboarding click as a function with no arguments. The when has only an else branch, so
 * every kind sends ClickWillDoLater, whatever the state.
 */
package app.auth.flow

import app.imagepicker.events.ClickWillDoLater

/**
 * A click of an onboarding step that sends the step's intent through [onIntent], chosen by [kind]
 * for the step's [state]. Kind 6 (the one the tree builds, the add-profile-picture step's "I'll do
 * it later") skips the step.
 */
class AuthStateDispatch(
    val state: Any?,
    val onIntent: (Any?) -> Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> onIntent(ClickWillDoLater)
        }
    }
}
