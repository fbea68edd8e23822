/*
 * Runs the ViewModel's health use case with the given flag and forwards each value it emits to an
 * EffectCollector tagged 3.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CollectImageUploadFlow(private val viewModel: EditProfileViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        // The empty catch swallows upstream errors, so collection simply ends.
        viewModel.setShowHealthUseCase(enabled)
            .catch { }
            .onStart { }
            .onCompletion { }
            .collect {
                EffectCollector(viewModel, 3).emit(it)
            }
    }
}
