/*
 * Pops the navigator back one screen when given OpenChatListScreen; any other ScreenAction does
 * nothing.
 */
package app.chat.messages

import app.navigation.Navigator

public class ResetStateSuspendFunction(private val navigator: Navigator) {

    public suspend operator fun invoke(state: ScreenAction) {
        when (state) {
            OpenChatListScreen -> navigator.pop()
        }
    }
}
