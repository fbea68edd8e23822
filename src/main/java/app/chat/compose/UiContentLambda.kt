/*
 * Packs the arguments of one of three composables into shared untyped slots and calls that
 * composable again when invoked. Each public constructor fixes kind and the order of the slots,
 * and invoke casts them back in the same order. A constructor and its branch in invoke must
 * therefore change together.
 */
package app.chat.compose

import B.d1_2
import I.s0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.ui.ChatComposer
import app.shared.util.VoiceRecorder
import dialogs.ConfirmDialog
import textfields.PhoneTextField
import w.v_2

// Restart lambda shared by three composables; kind selects which one is called again.
class UiContentLambda private constructor(
    private val kind: Int,
    private val value: String,
    private val number: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val enabled: Boolean,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * Kind 0 is ConfirmDialog: number holds changed and flags holds defaultMask, and this is the
     * only branch that passes a default mask.
     */
    constructor(title: String, message: String, enabled: Boolean, auxiliary: String?, auxiliary2: String?, onDismissRequest: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit, changed: Int, defaultMask: Int) :
        this(0, title, changed, message, auxiliary, auxiliary2, enabled, onDismissRequest, onConfirm, onCancel, defaultMask)

    /**
     * Kind 1 is PhoneTextField: number holds maxLines and flags holds changed; for example
     * maxLines 3 and changed 6 are replayed as maxLines 3 and updateChangedFlags(7).
     */
    constructor(value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, maxLines: Int, border: v_2?, bounds: d1_2?, keyboardOptions: s0_2?, decorationBox: ComposableLambda, changed: Int) :
        this(1, value, maxLines, onValueChange, modifier, border, enabled, bounds, keyboardOptions, decorationBox, changed)

    /**
     * Kind 2 keeps number as given and, like kind 1, stores changed in flags.
     */
    constructor(value: String, number: Int, attachments: List<*>, validationErrors: List<*>, ownCapabilities: Set<*>, enabled: Boolean, onSendMessage: (String, List<*>) -> Unit, onRecordingSaved: (Any?) -> Unit, recorder: VoiceRecorder?, changed: Int) :
        this(2, value, number, attachments, validationErrors, ownCapabilities, enabled, onSendMessage, onRecordingSaved, recorder, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Any kind other than 0 or 1 falls through to ChatComposer.compose.
        when (kind) {
            // A slot holding a value of the wrong class throws ClassCastException here rather than
            // at construction.
            0 -> ConfirmDialog(value, first as String, enabled, second as String?, third as String?, fourth as () -> Unit, fifth as () -> Unit, sixth as () -> Unit, composer, updateChangedFlags(number or 1), flags)
            1 -> PhoneTextField(value, first as (String) -> Unit, second as Modifier?, enabled, number, third as v_2?, fourth as d1_2?, fifth as s0_2?, sixth as ComposableLambda, composer, updateChangedFlags(flags or 1))
            else -> ChatComposer.compose(value, number, first as List<*>, second as List<*>, third as Set<*>, enabled, fourth as (String, List<*>) -> Unit, fifth as (Any?) -> Unit, sixth as VoiceRecorder?, composer, updateChangedFlags(flags or 1))
        }
    }
}
