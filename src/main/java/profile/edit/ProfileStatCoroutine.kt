/*
 * Deletes an ice breaker by id and feeds each emission to EffectCollector. Loading state is never
 * touched, and an upstream failure ends the flow with no state change.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

internal class ProfileStatCoroutine(
    private val viewModel: EditProfileViewModel,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.deleteIceBreakerUseCase(index)
            .onStart { }
            .catch { }
            .collect(EffectCollector(viewModel, 2))
    }
}
