/*
 * Turns use-case results into screen state. UsernameEventCollector handles submission: success
 * saves the name to storage and emits GoBack with it, and failure stops loading and shows the
 * server error message. UsernameValidationCollector handles validation: success marks the name
 * VALID, and anything else resets it to NONE.
 */
package app.editusername

import app.chooseusername.UsernameState
import app.errors.ServerError
import kotlinx.coroutines.flow.FlowCollector

internal class UsernameEventCollector(
    private val viewModel: EditUserNameViewModel
) : FlowCollector<result.Result<*>> {

    override suspend fun emit(value: result.Result<*>) { when (value) {
        is result.Ok<*> -> {
            viewModel.storageRepository.updateUsername(viewModel.state.value.username)

            viewModel.emitValue(GoBack(viewModel.state.value.username))
        }

        is result.Err<*> -> {
            viewModel.reduceState { copy(showLoading = false) }

            // An error that is not a ServerError leaves usernameError null but still sets
            // showUsernameError.
            viewModel.reduceState {
                copy(
                    usernameError = (value.error as? ServerError)?.message,
                    showUsernameError = true
                )
            }
        }
    }
    }
}

// Applies a validation result to the screen state
internal class UsernameValidationCollector(
    private val viewModel: EditUserNameViewModel
) : FlowCollector<result.Result<*>> {

    override suspend fun emit(value: result.Result<*>) {
        // Each emission overwrites all three fields, so a later success clears the previous error
        // and hides it.
        viewModel.reduceState {
            copy(usernameState = if (value is result.Ok<*>) UsernameState.VALID else UsernameState.NONE)
        }

        viewModel.reduceState { copy(usernameError = ((value as? result.Err<*>)?.error as? ServerError)?.message) }

        viewModel.reduceState { copy(showUsernameError = value is result.Err<*>) }
    }
}
