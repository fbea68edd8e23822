/*
 * Click handler that first hides the software keyboard, if a controller exists, and then sends one
 * fixed intent object to the intent callback, chosen by the kind given at construction.
 */
package app.login

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.auth.ClickVerifyAccount
import app.chooseusername.ClickValidate
import app.login2.ClickCreateAccount
import app.submit.ClickSubmit

class IntentClickAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onIntent: (Any) -> Unit,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Kind 0 sends ClickLogin, 1 ClickValidate, 2 ClickCreateAccount, 3 and 4
        // ClickVerifyAccount; any other value, negative ones included, sends ClickSubmit.
        when (this.kind) {
            0 -> {
                keyboardController?.hide()
                this.onIntent(ClickLogin)
            }
            1 -> {
                keyboardController?.hide()
                this.onIntent(ClickValidate)
            }
            2 -> {
                keyboardController?.hide()
                this.onIntent(ClickCreateAccount)
            }
            3, 4 -> {
                keyboardController?.hide()
                this.onIntent(ClickVerifyAccount)
            }
            else -> {
                keyboardController?.hide()
                this.onIntent(ClickSubmit)
            }
        }
        return Unit
    }
}
