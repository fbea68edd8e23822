/*
 * Collects Result values and turns each one into navigation or a state change on the
 * OnboardingViewModel it was given. The kind value picks how each result is handled. Kind 0 only
 * tells success from failure. Any other kind reads a LoginDto from inside a nested Ok, and on
 * failure it checks the server error code.
 */
package app.login

import app.auth.flow.StateReducer
import app.chat3.UserRepository
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.filter.ActionFactory
import dto.LoginDto
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

internal class OnboardingFlow(
    private val target: OnboardingViewModel,
    private val kind: Int,
) : FlowCollector<Result<Any?>> {

    override suspend fun emit(value: Result<Any?>) {
        when (kind) {
            0 -> when (value) {
                is Ok -> target.emitValue(NavigateToHome)
                is Err -> target.reduceState(StateReducer(value, 5))
            }

            else -> when (value) {
                is Ok -> {
                    // The login payload arrives wrapped in a nested successful result.
                    val dto = (value.value as Ok<*>).value as LoginDto
                    // Goes home directly only when success is exactly true and the user status is
                    // that onboarding string. A null success, a null user or any other status
                    // loads the user first.
                    if (dto.success == true && dto.user?.status == "onboarding_profile_creation") {
                        target.emitValue(NavigateToHome)
                    } else {
                        // Once the chat user is connected, the notification permission is checked
                        // (ViewModelLambda kind 2), which leads home through the notification step.
                        UserRepository.loadUser(
                            target.client,
                            target.storageRepository,
                        ) { ViewModelLambda(target, 2).invoke(true) }
                    }
                }
                is Err -> {
                    // The cast expects every failure of this kind to carry a ServerError.
                    if ((value.error as ServerError).code == ServerErrorCode.NotFound) {
                        target.reduceState(ActionFactory(8))
                    } else {
                        target.reduceState(StateReducer(value, 6))
                    }
                }
            }
        }
    }
}
