/*
 * Runs the ViewModel's support use case with the given flag and forwards each value it emits to an
 * EffectCollector tagged 5.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CollectImageEventFlow(private val viewModel: EditProfileViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        // The empty catch swallows upstream errors, so collection simply ends.
        viewModel.setShowSupportUseCase(enabled)
            .catch { }
            .onStart { }
            .onCompletion { }
            .collect {
                // A new collector is built for each emitted value.
                EffectCollector(viewModel, 5).emit(it)
            }
    }
}
