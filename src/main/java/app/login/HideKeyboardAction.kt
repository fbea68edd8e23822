/*
 * Callback for a text field's keyboard action that hides the software keyboard and ignores the
 * scope it receives.
 */
package app.login

import androidx.compose.ui.platform.SoftwareKeyboardController

class HideKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val kind: Int
) : Function1<androidx.compose.foundation.text.KeyboardActionScope, Unit> {
    override fun invoke(
        keyboardActionScope: androidx.compose.foundation.text.KeyboardActionScope
    ): Unit {
        when (this.kind) {
            // Kinds 5, 6 and 12 throw if the controller is null; other kinds skip hiding when it
            // is null.
            5, 6, 12 -> this.keyboardController!!.hide()
            else -> this.keyboardController?.hide()
        }
        return Unit
    }
}
