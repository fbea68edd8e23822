/*
 * Deletes the gallery image at index inside the same loading cycle as alt-text edits. Loading is
 * set on start and cleared by RetryErrorHandlerCoroutine on an upstream failure, and each emission
 * goes to ImagePositionCollector with position, which never reaches the use case.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import profile.gallery.invoke

internal class UpdateImageCoroutine(
    private val viewModel: EditProfileViewModel,
    private val index: Int,
    private val position: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.deleteProfileGalleryImageUseCase(index)
            .onStart(FlowCollectorCoroutine(viewModel))
            .catch(RetryErrorHandlerCoroutine(viewModel))
            .collect(ImagePositionCollector(viewModel, position, 1))
    }
}
