/*
 * onStart hook that sets isLoading to true before the upstream flow begins, pairing with the catch
 * handlers that reset it.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorCoroutine(
    private val viewModel: EditProfileViewModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        viewModel.reduceState {
            it.copy(isLoading = true)
        }
    }
}
