/*
 * Dispatches username intents: typing stores the text, then validates it in a new coroutine, and a
 * validate click submits only a validated name.
 */
package app.editusername

import app.chooseusername.UsernameState
import kotlinx.coroutines.launch

internal suspend fun EditUserNameViewModel.handleUsernameResult(action: UsernameIntent) {
    when (action) {
        is EnterUsername -> {
            reduceState {
                copy(username = action.username)
            }
            // Launched rather than awaited, so this handler returns without waiting for
            // validation.
            launch { validateUsername() }
        }

        is ClickValidate -> {
            // Only a username that passed validation is submitted
            if (state.value.usernameState == UsernameState.VALID) {
                launch { submitUsername() }
            }
        }
    }
}
