/*
 * Handles a choice from the user actions dialog: leaving a group sends a UserIdIntent for the
 * user, otherwise a confirmation dialog is shown; the actions dialog is closed either way.
 */
package app.chat.messages

import androidx.compose.runtime.MutableState
import io.getstream.chat.android.models.User

public class UserActionsDialogAction(private val leaveGroup: Boolean, private val user: User?,
                                     private val messageScreenViewModel: MessageScreenViewModel,
                                     private val showConfirmationDialog: MutableState<Boolean>,
                                     private val isActionsDialogVisible: MutableState<Boolean>) : Function0<Unit> {
    public override fun invoke() {
        if (leaveGroup) {
            // A null user or id sends nothing; toInt throws NumberFormatException on an id that is
            // not a decimal integer.
            user?.id?.let { messageScreenViewModel.sendIntent(UserIdIntent(it.toInt())) };
        } else {
            showConfirmationDialog.value = true;
        };
        isActionsDialogVisible.value = false;
    }
}
