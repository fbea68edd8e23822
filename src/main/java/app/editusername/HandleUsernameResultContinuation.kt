package app.editusername

import app.chooseusername.UsernameState

internal suspend fun EditUserNameViewModel.handleUsernameResult(action: EditUserNameAction) {
    when (action) {
        is UsernameChangedAction -> {
            reduceState {
                copy(username = action.username)
            }
            // Validation runs in its own coroutine, so typing never waits on it.
            launch { validateUsername() }
        }

        is SubmitUsernameAction -> {
            // Only a username that passed validation is submitted
            if (state.value.usernameState == UsernameState.VALID) {
                // Submission is launched separately; the result arrives through
                // UsernameEventCollector.
                launch { submitUsername() }
            }
        }
    }
}
