/*
 * Each call first hands the captured message to messageListViewModel.j, then sets
 * isReactionUsersVisible to true. Repeated calls repeat both steps.
 */
package app.chat.messages

import W.o0_2
import Cd.q_2
import io.getstream.chat.android.models.Message

class ShowReactionUsersAction(
    val messageListViewModel: q_2,
    val message: Message,
    val isReactionUsersVisible: o0_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        messageListViewModel.j(message)
        isReactionUsersVisible.setValue(true)
    }
}
