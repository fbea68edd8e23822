/*
 * One class backs two composable lambda shapes, so the receiver and argument arrive untyped and
 * are cast by kind. The list path reads an index, skips when it is unchanged and returns past the
 * list end. The composer path takes a RowScope and an InputState, lays out the bar and wires two
 * actions to the stored view model. Each path derives its own dirty bits before deciding to skip.
 */
package app.profile.sections

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.messages.ComposerActionsLambda
import app.chat.messages.ComposerStyle
import chat.ui.state.MessageComposerViewModel
import app.dto3.PeldaBexDto
import app.dto3.InterestDto
import app.shared.util.InitTask
import chatcomposer.AccountComponents
import chatinput.InputState
import interests.UrlHelper
import profile.ResponseUtils
import app.ui.theme.ColorPalette
import app.theme.DimensionValues
import ui.ButtonKt

/** Kinds 0 to 2 draw a flow row item from a list; kind 3 draws the message composer input. */
class SectionLambda : (Any, Any, Composer, Int) -> Unit {
    @JvmField val kind: Int
    /**
     * Holds the list for kinds 0 to 2 and the MessageComposerViewModel for kind 3; invoke casts it
     * according to kind.
     */
    @JvmField val value: Any
    @JvmField val isEditable: Boolean

    /**
     * Callers pass kind 0, 1 or 2 with a list here. Kind 3 would route invoke to the composer
     * path, where casting the list to MessageComposerViewModel throws.
     */
    constructor(kind: Int, list: List<*>, isEditable: Boolean) {
        this.kind = kind
        value = list
        this.isEditable = isEditable
    }

    constructor(isEditable: Boolean, controller: MessageComposerViewModel) {
        kind = 3
        this.isEditable = isEditable
        value = controller
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver: Any,
        argument: Any,
        composer: Composer,
        changed: Int
    ) {
        if (kind == 3) {
            val scope = receiver as RowScope
            val inputState = argument as InputState
            // Slot 0 (0xe) holds the scope and slot 1 (0x70) the input state. Each is compared
            // only when the caller left its bits unset: 4 or 32 means changed, 2 or 16 unchanged.
            var dirty = if ((changed and 0xe) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(inputState)) 32 else 16)
            }
            // With changed 128 and both inputs unchanged, dirty is 128|2|16 = 146, so the bar may
            // be skipped; any change or the force bit breaks the match.
            if ((dirty and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }

            val attachmentWidth = with(scope) {
                Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
            }

            // Extends the weighted full-width modifier with 8 dp start padding and a 1 dp border,
            // highlight while editable and outline otherwise, aligned to the row bottom.
            val actionsModifier = with(scope) {
                attachmentWidth
                    .padding(start = 8.dp)
                    .border(
                        1.dp,
                        if (isEditable) ColorPalette.highlight else ColorPalette.outline,
                        DimensionValues.instance.borderShape
                    )
                    .align(Alignment.Bottom)
            }

            val controller = value as MessageComposerViewModel
            val onSend = ComposerActionsLambda(controller, 0)
            val onAttachmentsClick = ComposerActionsLambda(controller, 1)

            // The final flag shifts the input state's slot-1 bits down to slot 0, its position as
            // the first argument: a dirty value of 32 shifted right by 3 gives 4, which still
            // marks it changed.
            AccountComponents.composerBar(
                inputState,
                onSend,
                onAttachmentsClick,
                actionsModifier,
                0,
                null,
                ComposerStyle.content,
                null,
                null,
                composer,
                0x180008 or ((dirty shr 3) and 0xe)
            )
            return
        }

        val index = (argument as Number).toInt()
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val list = value as List<*>
        if (index >= list.size) return

        when (kind) {
            0 -> {
                val item = list[index] as PeldaBexDto
                composer.startReplaceableGroup(789889547)
                var safeClick = composer.rememberedValue()
                // Only the empty sentinel triggers creation, so the InitTask is made once per slot
                // and then kept. Unlike FlowRowItemLambda, nothing here depends on a click
                // callback.
                if (safeClick === Composer.Empty) {
                    safeClick = InitTask(15)
                    composer.updateRememberedValue(safeClick)
                }
                composer.endReplaceableGroup()
                ResponseUtils.peldaBexItem(item, isEditable, safeClick as () -> Unit, composer, 392)
            }

            1 -> {
                val interest = list[index] as InterestDto
                composer.startReplaceableGroup(1503802173)
                var safeClick = composer.rememberedValue()
                if (safeClick === Composer.Empty) {
                    safeClick = InitTask(15)
                    composer.updateRememberedValue(safeClick)
                }
                composer.endReplaceableGroup()
                UrlHelper.interestItem(interest, isEditable, safeClick as () -> Unit, composer, 392)
            }

            else -> {
                // The else branch reads PeldaBexDto items, not Strings.
                val tag = list[index] as PeldaBexDto
                // This kind takes no click handler; the item gets only the tag and isEditable.
                ButtonKt.supportNeedItem(tag, isEditable, composer, 8)
            }
        }
    }
}
