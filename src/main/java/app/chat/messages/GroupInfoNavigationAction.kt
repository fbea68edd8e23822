/*
 * Decides on invoke whether to open a CreatePostScreen for the given user or to use the dialog
 * flag, based on the channel's member count and a variant number. Both branches treat a channel of
 * two or fewer members as one-to-one and push the screen. Variant 0 also closes the dialog first,
 * while other variants open the dialog for larger channels.
 */
package app.chat.messages

import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import app.profile.CreatePostScreen as PagerViewModel
import chat.ui.state.MessageListViewModel
import io.getstream.chat.android.models.User

public class GroupInfoNavigationAction(private val messageListViewModel: MessageListViewModel,
                                       private val navigator: Navigator, private val user: User?,
                                       private val dialogState: MutableState<Boolean>,
                                       private val variant: Int) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                dialogState.value = false

                // Variant 0 with more than two members only closes the dialog and goes nowhere.
                if (messageListViewModel.channel.members.size <= 2) {
                    val screenState = PagerViewModel(user?.id);
                    // The screen is pushed only when one is not already on top, so repeated taps
                    // do not stack copies; a null user still pushes a screen with a null id.
                    if (navigator.currentScreen() !is PagerViewModel) {
                        navigator.push(screenState)
                    }
                }
            }
            else -> {
                if (messageListViewModel.channel.members.size > 2) {
                    dialogState.value = true;
                } else {
                    val screenState = PagerViewModel(user?.id);
                    if (navigator.currentScreen() !is PagerViewModel) {
                        navigator.push(screenState)
                    }
                }
            }
        }
    }
}
