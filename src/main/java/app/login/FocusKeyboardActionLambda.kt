/*
 * Handles a keyboard action by moving focus: invoke takes FocusDirections.actionDirection and
 * passes it to the focus manager's e method, then returns Unit.
 */
package app.login

import androidx.compose.ui.focus.FocusOwnerImpl
import focus.FocusDirections
import focus.FocusManager
import textinput.KeyboardActionScope

/**
 * focusManager must be a FocusOwnerImpl, or invoke throws ClassCastException.
 */
class FocusKeyboardActionLambda(
    @JvmField val focusManager: FocusManager,
    @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        val caseIndex = this.caseIndex
        // The argument must be a KeyboardActionScope, or this cast throws.
        val keyboardScope = it as KeyboardActionScope
        // All three branches run identical code, so caseIndex does not change the result.
        when (caseIndex) {
            0 -> {
                val focusManager = this.focusManager
                val direction = FocusDirections.actionDirection
                (focusManager as FocusOwnerImpl).e(direction)
                return Unit
            }
            1 -> {
                val focusManager = this.focusManager
                val direction = FocusDirections.actionDirection
                (focusManager as FocusOwnerImpl).e(direction)
                return Unit
            }
            else -> {
                val focusManager = this.focusManager
                val direction = FocusDirections.actionDirection
                (focusManager as FocusOwnerImpl).e(direction)
                return Unit
            }
        }
    }
}
