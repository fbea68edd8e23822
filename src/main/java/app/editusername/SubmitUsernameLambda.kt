/*
 * Runs a username submission step for EditUserNameViewModel: after a pause it reduces state with
 * PreviewSlot(20), then wraps an OnboardingStepLoader built from usernameAvailabilityUseCase and
 * the current username in FlowBuilder, FlowBuffer with AuthRetryPolicy(3, 24, null), FlowStarter
 * and FlowCatcher, and collects the result into UsernameEventCollector.
 */
package app.editusername

import app.account2.RetryOptions as AuthRetryPolicy
import app.address.StateUpdater
import app.onboarding2.OnboardingStepLoader
import app.ui.arrow.PreviewSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SubmitUsernameLambda(val `$receiver`: EditUserNameViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // The wait comes before the username is read below, so the loader gets the username as it
        // stands after the second, not at call time.
        delay(1000)
        `$receiver`.reduceState(PreviewSlot(20))
        // The start lambda reduces StateUpdater(true, 19) and the throwable lambda reduces
        // StateUpdater(false, 19), so the two paths pass opposite flags with the same second
        // argument.
        FlowCatcher(
                    FlowStarter(
                            { `$receiver`.reduceState(StateUpdater(true, 19)) },
                            FlowBuffer(
                                    FlowBuilder(
                                                OnboardingStepLoader(
                                                        `$receiver`.usernameAvailabilityUseCase,
                                                        `$receiver`.state.value.username,
                                                    )
                                            ),
                                    AuthRetryPolicy(3, 24, null),
                                ),
                        ),
                    { throwable ->
                        `$receiver`.reduceState(
                                        StateUpdater(false, 19)
                                    )
                    },
                )
                .collect(UsernameEventCollector(`$receiver`, 1))
    }
}
