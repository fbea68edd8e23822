/*
 * Catch handler with the same effect as ErrorRecoveryCoroutine: it clears isLoading and drops the
 * exception, so the flow finishes without rethrowing.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class RetryErrorHandlerCoroutine(private val viewModel: EditProfileViewModel) :
    suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Throwable) {
        viewModel.reduceState {
            it.copy(isLoading = false)
        }
    }
}
