/*
 * Runs one of two actions on a ChannelStateViewModel, picked by variant when invoked as a
 * no-argument callback: variant 0 hides and resets the picker state, and any other value only
 * makes it visible again.
 */
package app.chat.messages

import chat.ui.attachments.ImagesPickerMode
import chat.ui.state.ChannelStateViewModel

public class AttachmentsPickerAction(
    private val attachmentsPickerViewModel: ChannelStateViewModel, private val variant: Int) :
    Function0<Unit> {
    public override fun invoke() {
        when (variant) {
            0 -> {
                val attachmentsPickerViewModel = this.attachmentsPickerViewModel
                // Hiding comes first, then the mode goes back to ImagesPickerMode and both lists
                // are emptied.
                attachmentsPickerViewModel.updateVisible(false)
                attachmentsPickerViewModel._loadingState.value =
                    ImagesPickerMode
                attachmentsPickerViewModel._members.value =
                    emptyList()
                attachmentsPickerViewModel._pinnedBy.value =
                    emptyList()
            }
            else -> {
                val attachmentsPickerViewModel = this.attachmentsPickerViewModel
                // Any variant other than 0 lands here, negative ones included, and mode and lists
                // keep their values.
                attachmentsPickerViewModel.updateVisible(true)
            }
        }
    }
}
