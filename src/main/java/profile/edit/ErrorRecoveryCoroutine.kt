/*
 * Flow catch handler that ends the loading state when an upstream error reaches it. The Throwable
 * is neither emitted nor rethrown, so collection completes normally.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorRecoveryCoroutine(
    private val viewModel: EditProfileViewModel,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<Any?>,
        p2: Throwable,
    ) {
        viewModel.reduceState {
            it.copy(isLoading = false)
        }
    }
}
