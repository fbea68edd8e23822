/*
 * Lays out a message input as a column. The column holds an optional preview of the selected
 * message when the active action is a u_2, then an optional suggestion component picked from a
 * list of renderers. Last comes a row of leading content, a box with the inner text field and
 * placeholder, and trailing content. invoke receives the inner text field, a state object and
 * change flags. It drives the state through the same node-setup sequence three times, for the
 * column, the row and the box. These sections are opened and closed on one shared state in strict
 * nesting order, so calls cannot be moved across sections.
 */
package ui

import B.D_2
import B.E_2
import B.i1_2
import B.k1_2
import B.m1_2
import B.v_2
import F0.v0_2
import H0.j_2
import H0.k_2
import Ue.u_2
import W.E0
import W.c1_2
import W.g0_2
import W.n_2
import W.q0_2
import W.r_2
import W.s_2
import W.y_2
import Xf.V_2
import i0.o_2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import lg.l_2
import lg.p_2
import lg.q_2

/**
 * Holds the values the layout reads. invoke takes everything else from these fields; only the text
 * field, state and flags come in as arguments.
 */
class MessageInputContent(
        val activeAction: Ue.g_2,
        val messageComposerState: Ve.b_2,
        val suggestions: List<*>,
        val onIntent: l_2,
        val leadingContent: q_2,
        val trailingContent: q_2,
        val inputText: String,
        val placeholderContent: q_2,
) : q_2 {

    override fun invoke(innerTextFieldArg: Any?, stateArg: Any?, changedArg: Any?): Any {
        val innerTextField = innerTextFieldArg as p_2
        val state = stateArg as r_2
        // changedArg must be a Number. It is narrowed to Int and may gain bits below.
        var changed = (changedArg as Number).toInt()
        // When neither bit 1 nor bit 2 is set, state.i(innerTextField) picks one: 4 if it returns
        // true, else 2. So 0 becomes 4 or 2, while 6 is left unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (state.i(innerTextField)) 4 else 2
        }

        // The whole body is skipped only when bits 1 and 4 are set, bit 0 is clear and state.G()
        // returns true. For example, 18 and 22 both give 18 after masking with 0x13, while 19
        // gives 19 and never skips.
        if ((changed and 0x13) == 18 && state.G()) {
            state.V()
        } else {
            // Outer column
            state.c0(-483455358)
            val modifier = o_2.c
            val vertical = B.o_2.c
            val horizontal = i0.b_2.n
            val columnMeasurePolicy: E_2 = D_2.a(vertical, horizontal, state, 0)
            state.c0(-1323940314)
            val compositionLocal: q0_2 = s_2.a
            val compositeKeyHash = state.P
            val localMap: E0 = state.n()
            val nodeFactory: j_2 = k_2.b
            val columnContent = v0_2.h(modifier)
            // Checked once here and reused for the row and box. If state.a is not a W.f_2, y_2.x()
            // runs and a NullPointerException stops the call before any node setup.
            val hasApplier = state.a is W.f_2
            if (!hasApplier) {
                y_2.x()
                throw NullPointerException()
            }
            state.f0()
            // state.O chooses between creating a node from the factory and calling state.o0(), and
            // the row and box repeat the same choice.
            if (state.O) {
                state.m(nodeFactory)
            } else {
                state.o0()
            }
            y_2.H(state, columnMeasurePolicy, k_2.f)
            y_2.H(state, localMap, k_2.e)
            val setKeyHash = k_2.g
            // The key hash is written only when state.O is set or state.Q() differs from state.P,
            // so an unchanged hash is not rewritten.
            if (state.O || state.Q() != compositeKeyHash) {
                qf.j_2.r(compositeKeyHash, state, compositeKeyHash, setKeyHash)
            }
            N3.m_2.t(0, columnContent, c1_2(state), state, 2058660585)
            // Each state.c0 with a literal key is matched by a later state.s(false) that runs
            // whether or not its branch is taken; this one is matched by the call just after the
            // u_2 block. Moving such a call inside its branch would leave them unmatched.
            state.c0(-1614342054)
            val action = this.activeAction
            val composerState = this.messageComposerState
            if (action is u_2) {
                val unitValue = d1.g_2.v
                // Only a u_2 action builds the padded preview: its field a supplies the message
                // and composerState.m supplies the user.
                val paddingModifier = androidx.compose.foundation.layout.a_2.o(modifier, 4, 0.0f, 2)
                val selectedMessage: Message = action.a
                val activeUser: User = composerState.m
                state.c0(-1614331326)
                // Remembered callbacks are created once and cached in the composition
                var onRemoveAttachmentValue = state.Q()
                val empty: g0_2 = n_2.a
                // On the first pass the slot holds the n_2.a marker, so a new bf.c_2 is built and
                // stored with state.l0, and later passes read back that same object.
                if (onRemoveAttachmentValue === empty) {
                    onRemoveAttachmentValue = bf.c_2(25)
                    state.l0(onRemoveAttachmentValue)
                }
                val onRemoveAttachment = onRemoveAttachmentValue as l_2
                // The second callback follows the same build-once pattern, with the slot read
                // through N3.m_2.y.
                var onCancelValue = N3.m_2.y(state, false, -1614329694)
                if (onCancelValue === empty) {
                    onCancelValue = bf.c_2(26)
                    state.l0(onCancelValue)
                }
                val onCancel = onCancelValue as l_2
                state.s(false)
                Xb.i.i(
                        selectedMessage,
                        activeUser,
                        onRemoveAttachment,
                        onCancel,
                        paddingModifier,
                        null,
                        null,
                        null,
                        null,
                        state,
                        224640
                )
                // The same B.g_2.c call with c_2.p(modifier, 16) also follows the suggestion
                // block, so both sections end the same way.
                B.g_2.c(state, androidx.compose.foundation.layout.c_2.p(modifier, 16))
            }
            state.s(false)
            state.c0(-1614325252)
            val list = this.suggestions
            // Suggestions appear only for a non-empty list and an action that is not a Ue.d_2, and
            // an empty list skips the renderer lookup entirely.
            if (list.isNotEmpty() && action !is Ue.d_2) {
                val suggestionRenderers = state.l(vd.f_2.e) as List<*>
                var suggestion: Uc.a_2? = null
                // The first renderer whose predicate a returns true for the list wins, and later
                // renderers are not tested. If none matches, nothing is drawn, but the B.g_2.c
                // call after this still runs.
                for (element in suggestionRenderers) {
                    if (((element as Uc.a_2).a.invoke(list) as Boolean)) {
                        suggestion = element
                        break
                    }
                }
                val component: lg.s_2? = suggestion?.b
                state.c0(-1614318418)
                if (component != null) {
                    val suggestionModifier = androidx.compose.foundation.layout.c_2.w(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f))
                    // The chosen component receives a full-width modifier, the whole suggestion
                    // list and onIntent.
                    component.invoke(suggestionModifier, list, this.onIntent, state, 6)
                }
                state.s(false)
                val suggestionUnitValue = d1.g_2.v
                B.g_2.c(state, androidx.compose.foundation.layout.c_2.p(modifier, 16))
            }
            state.s(false)
            // Input row
            val rowModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
            val centerVertically = i0.b_2.l
            state.c0(693286680)
            val rowMeasurePolicy: k1_2 = i1_2.a(B.o_2.a, centerVertically, state, 48)
            state.c0(-1323940314)
            val rowCompositionLocal: q0_2 = s_2.a
            val rowKeyHash = state.P
            val rowLocalMap: E0 = state.n()
            val rowNodeFactory: j_2 = k_2.b
            val rowContent = v0_2.h(rowModifier)
            if (!hasApplier) {
                y_2.x()
                throw NullPointerException()
            }
            state.f0()
            if (state.O) {
                state.m(rowNodeFactory)
            } else {
                state.o0()
            }
            val setMeasurePolicy = k_2.f
            y_2.H(state, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = k_2.e
            y_2.H(state, rowLocalMap, setLocalMap)
            val setRowKeyHash = k_2.g
            if (state.O || state.Q() != rowKeyHash) {
                qf.j_2.r(rowKeyHash, state, rowKeyHash, setRowKeyHash)
            }
            N3.m_2.t(0, rowContent, c1_2(state), state, 2058660585)
            val rowScope = m1_2.a
            // Leading content is invoked before the box and trailing content after it, and this
            // call order sets the order of children in the row.
            this.leadingContent.invoke(rowScope, state, 6)
            // Text field box
            val weightModifier = rowScope.a(modifier, 1.0f, true)
            state.c0(733328855)
            val boxMeasurePolicy: B.y_2 = v_2.f(i0.b_2.b, false, state, 0)
            state.c0(-1323940314)
            val boxKeyHash = state.P
            val boxLocalMap: E0 = state.n()
            val boxContent = v0_2.h(weightModifier)
            if (!hasApplier) {
                y_2.x()
                throw NullPointerException()
            }
            state.f0()
            if (state.O) {
                // The box reuses the row's node factory and key-hash setter instead of fetching
                // its own.
                state.m(rowNodeFactory)
            } else {
                state.o0()
            }
            y_2.H(state, boxMeasurePolicy, setMeasurePolicy)
            y_2.H(state, boxLocalMap, setLocalMap)
            if (state.O || state.Q() != boxKeyHash) {
                qf.j_2.r(boxKeyHash, state, boxKeyHash, setRowKeyHash)
            }
            N3.m_2.t(0, boxContent, c1_2(state), state, 2058660585)
            // Only bits 1 to 3 of changed are forwarded, so 22 becomes 6.
            innerTextField.invoke(state, changed and 0xe)
            state.c0(890151686)
            // The placeholder appears only while inputText is empty, and it receives the composer
            // state rather than the text.
            if (this.inputText.length == 0) {
                this.placeholderContent.invoke(composerState, state, 8)
            }
            // The three N3.m_2.v calls differ only in their flags. The first follows the box
            // content and the last two follow the trailing content, so new content must keep this
            // order.
            N3.m_2.v(state, false, false, true, false)
            state.s(false)
            this.trailingContent.invoke(rowScope, state, 6)
            N3.m_2.v(state, false, true, false, false)
            N3.m_2.v(state, false, true, false, false)
        }
        // Both the skipped path and the rendered path end here with the same value.
        return V_2.a
    }
}
