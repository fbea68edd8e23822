/*
 * Wraps FlagLoader in a cold flow and forwards each value it emits to an EffectCollector tagged 4.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import app.onboarding2.FlagLoader
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CollectImageStateFlow(private val viewModel: EditProfileViewModel, private val enabled: Boolean) {
    suspend operator fun invoke() {
        // FlagLoader gets the flow's own collector, so whatever it emits flows downstream. It runs
        // only when collect starts.
        flow { FlagLoader(viewModel.setIamShowOnlyUseCase, enabled)(this) }
            .catch { }
            .onStart { }
            .onCompletion { }
            .collect {
                // Upstream errors are swallowed by the empty catch before reaching this collector.
                EffectCollector(viewModel, 4).emit(it)
            }
    }
}
