/*
 * Marks the edit-profile state as loading by copying it with isLoading set to true.
 */
package profile.edit

import profile.edit.ProfileEditViewModel as EditProfileViewModel
import kotlinx.coroutines.flow.FlowCollector

class CollectScreenEventsFlow(private val viewModel: EditProfileViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        viewModel
            .reduceState { copy(isLoading = true) }
    }
}
