/*
 * Maps one argument to a result depending on the kind. Some kinds only check the argument's type
 * and return Unit. Others wrap it in a ReferenceHolder, resolve it, or return an edited copy of a
 * screen state. Every kind not listed sets a content description.
 */
package app.ui.arrow

import io.getstream.chat.android.models.Message
import Gh.Reference2
import Gh.ReferenceHolder
import Dh.DefaultSlotHost
import O0.SemanticsBuilder
import O0.contentDescription
import app.email.edit.EditEmailScreenState
import app.onboarding3.EditPasswordScreenState
import app.editusername.EditUserNameScreenState
import L9.UsernameState
import app.chat.messages.MessageScreenState
import Pc.ItemState
import We.ChatEvent
import qd.Action

class PreviewSlot(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // These casts only check the type: a wrong type throws ClassCastException and a null
            // also throws. The exception is kind 23, whose cast to ItemState? lets null through.
            0, 21, 22 -> {
                p as Message
                Unit
            }
            1, 2, 3, 4, 5, 6, 7 -> ReferenceHolder(p as Reference2)
            8 -> (p as EditEmailScreenState).copy(isError = true, errorMessage = null)
            10 -> (p as EditPasswordScreenState).copy(showPasswordError = false, showCodeError = false)
            11 -> (p as EditPasswordScreenState).copy(showPasswordError = true)
            // All six kinds return whatever resolve() gives for the DefaultSlotHost argument.
            12, 13, 14, 15, 16, 17 -> (p as DefaultSlotHost).resolve()
            18, 20 -> (p as EditUserNameScreenState).copy(usernameState = UsernameState.NONE)
            19 -> (p as EditUserNameScreenState).copy(isSubmitting = true)
            23 -> {
                p as ItemState?
                Unit
            }
            24 -> {
                p as ChatEvent
                Unit
            }
            25, 26 -> (p as MessageScreenState).copy(isChatClientInitialized = true)
            27 -> (p as MessageScreenState).copy(errorMessage = null)
            28 -> {
                p as Action
                Unit
            }
            else -> {
                (p as SemanticsBuilder).contentDescription = "Drag handle"
                Unit
            }
        }
    }
}
