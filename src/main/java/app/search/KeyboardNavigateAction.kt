package app.search

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.navigation.Navigator

// Hides the keyboard when it is shown, otherwise navigates back.
internal class KeyboardNavigateAction(
    private val keyboardFirst: Boolean,
    private val keyboardController: SoftwareKeyboardController,
    private val navigator: Navigator,
) : () -> Unit {
    override fun invoke() {
        // The flag is fixed when the action is built. Calling it never checks whether the keyboard
        // is actually visible.
        if (keyboardFirst) {
            keyboardController.hide()
        } else {
            navigator.pop()
        }
    }
}
