/*
 * Runs the alt-text use case for one image: loading is set before the flow starts and cleared if
 * the upstream fails. Each emission goes to EffectCollector.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import profile.gallery.invoke

internal class AltTextUpdateCoroutine(
    private val viewModel: EditProfileViewModel,
    private val index: Int,
    private val altText: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.altTextToImageUseCase(index, altText)
            .onStart(FlowCollectorCoroutine(viewModel))
            .catch(ErrorRecoveryCoroutine(viewModel))
            .collect(EffectCollector(viewModel, 1))
    }
}
