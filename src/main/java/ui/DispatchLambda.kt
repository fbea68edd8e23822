/*
 * Forwards a stored set of captured values to one of fifteen typed targets, chosen by an integer
 * kind. Each instance holds three untyped slots, a flags integer and that kind. invoke takes a
 * W.r_2 composer, casts the slots to the types its branch expects, and passes them on with flags
 * derived from changedFlags. The values must already sit in the right slots for their kind,
 * because the casts happen only when invoke runs.
 */
package ui

import B.l1_2
import Xf.V_2
import app.chat.ui2.k_2
import app.notifications.settings.x_2
import i0.r_2
import app.accountsettings.J_2
import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import app.email.edit.n_2
import lg.l_2
import lg.p_2
import app.friends2.a0_2
import app.home.L_2
import app.home.o_2

/**
 * Implements p_2 as a two-argument callable, so a single class covers targets with different
 * parameter types without a subclass per target.
 */
class DispatchLambda : p_2 {
    /**
     * Selects the branch in invoke. Values 0 through 13 each have a case, and any other value,
     * negatives included, falls to the else case.
     */
    val kind: Int
    val capturedA: Any?
    val capturedC: Any?
    val capturedB: Any?
    val changedFlags: Int

    /**
     * Fixes kind 4 and stores the arguments crosswise, with modifier in capturedC and
     * onCancelAction in capturedB, which is where branch 4 reads them.
     */
    constructor(
        message: Message,
        modifier: r_2,
        onCancelAction: l_2,
        changedFlags: Int
    ) {
        this.kind = 4
        this.capturedA = message
        this.capturedC = modifier
        this.capturedB = onCancelAction
        this.changedFlags = changedFlags
    }

    /**
     * Stores values in the A, B and C slots in parameter order. Callers must put each value in the
     * slot and type that their kind's branch casts to, or invoke throws ClassCastException.
     */
    constructor(
        capturedA: Any?,
        capturedB: Any?,
        capturedC: Any?,
        changedFlags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.capturedA = capturedA
        this.capturedB = capturedB
        this.capturedC = capturedC
        this.changedFlags = changedFlags
    }

    override fun invoke(a: Any?, b: Any?): Any {
        // The first argument must be a W.r_2, and it is passed on as the composer to every target.
        val composer = a as W.r_2
        b as Int
        when (kind) {
            0 -> {
                val activeMessageAction = capturedA as Ue.g_2
                val onCancelAction = capturedB as lg.a_2
                // OR-ing 1 sets the lowest bit whatever the stored value, so 6 becomes 7 and 7
                // stays 7. Every branch forwards this result through W.y_2.L in the same way.
                val flags = W.y_2.L(changedFlags or 1)
                Xb.b_2.u(activeMessageAction, onCancelAction, capturedC as r_2, composer, flags)
            }
            1 -> {
                val receiver = capturedA as x_2
                val viewModel = capturedB as J9.m_2
                val navigator = capturedC as Z2.a_2
                receiver.a(viewModel, navigator, composer, W.y_2.L(changedFlags or 1))
            }
            2 -> {
                val onIntent = capturedA as l_2
                val state = capturedB as J9.p_2
                val navigator = capturedC as Z2.a_2
                val flags = W.y_2.L(changedFlags or 1)
                // onIntent must pass both the l_2 cast and the k_2 cast, and the k_2 value is what
                // the target receives.
                Xb.f_2.h(onIntent as k_2, state, navigator, composer, flags)
            }
            3 -> {
                val receiver = capturedA as ia.b_2
                // Unlike kinds 1, 10, 12, 13 and the else case, capturedB holds the navigator and
                // capturedC the view model here, and receiver.a takes them in that order.
                val navigator = capturedB as Z2.a_2
                val viewModel = capturedC as J_2
                receiver.a(navigator, viewModel, composer, W.y_2.L(changedFlags or 1))
            }
            4 -> {
                val message = capturedA as Message
                val flags = W.y_2.L(changedFlags or 1)
                // Arguments go out in A, C, B order, matching the crosswise storage done by the
                // first constructor.
                Xb.b_2.o(message, capturedC as r_2, capturedB as l_2, composer, flags)
            }
            5 -> {
                val message = capturedA as Message
                val flags = W.y_2.L(changedFlags or 1)
                // capturedA and capturedC are both cast to Message, and the User from capturedB is
                // passed between them.
                Xb.h_2.d(message, capturedB as User, capturedC as Message, composer, flags)
            }
            6 -> {
                val receiver = capturedA as n_2
                val navigator = capturedB as Z2.a_2
                val viewModel = capturedC as ka.l_2
                receiver.d(navigator, viewModel, composer, W.y_2.L(changedFlags or 1))
            }
            7 -> {
                val scope = capturedA as l1_2
                val command = capturedB as Command
                val flags = W.y_2.L(changedFlags or 1)
                Xb.f_2.d(scope, command, capturedC as r_2, composer, flags)
            }
            8 -> {
                val receiver = capturedA as p9.x_2
                val composerViewModel = capturedB as Cd.e_2
                val attachmentsPickerViewModel = capturedC as Cd.d_2
                receiver.d(composerViewModel, attachmentsPickerViewModel, composer, W.y_2.L(changedFlags or 1))
            }
            9 -> {
                val receiver = capturedA as app.feed5.E_2
                val onIntent = capturedB as l_2
                val onOptionClick = capturedC as l_2
                val flags = W.y_2.L(changedFlags or 1)
                // Both captured callbacks are cast twice, first to l_2 and then to the parameter
                // types the target declares.
                receiver.d(onIntent as k_2, onOptionClick as m9.k_2, composer, flags)
            }
            10 -> {
                val receiver = capturedA as s9.j_2
                val viewModel = capturedB as s9.p_2
                val navigator = capturedC as Z2.a_2
                receiver.c(viewModel, navigator, composer, W.y_2.L(changedFlags or 1))
            }
            11 -> {
                val messageComposerState = capturedA as Ve.b_2
                val onCancelAction = capturedB as lg.a_2
                val flags = W.y_2.L(changedFlags or 1)
                Xb.b_2.i(messageComposerState, onCancelAction, capturedC as l_2, composer, flags)
            }
            12 -> {
                val receiver = capturedA as v9.g_2
                val viewModel = capturedB as v9.l_2
                val navigator = capturedC as Z2.a_2
                receiver.c(viewModel, navigator, composer, W.y_2.L(changedFlags or 1))
            }
            13 -> {
                val receiver = capturedA as w9.j_2
                val viewModel = capturedB as a0_2
                val navigator = capturedC as Z2.a_2
                receiver.c(viewModel, navigator, composer, W.y_2.L(changedFlags or 1))
            }
            else -> {
                // Any kind not listed above lands here, so a wrong kind value fails only if the
                // captured values do not fit these casts.
                val invoke = capturedA as o_2
                val viewModel = capturedB as L_2
                val navigator = capturedC as Z2.a_2
                invoke.b(viewModel, navigator, composer, W.y_2.L(changedFlags or 1))
            }
        }
        // Every branch falls through to this same return value.
        return V_2.a
    }
}
