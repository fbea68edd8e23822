/*
 * Stores one item composable's arguments and replays the call on the receiver chosen by kind: 0
 * calls PronounChip, 1 OptionItem, 2 PeldaBexChip, and any other value PeldaBexItem. The receiver,
 * value and onSelect are cast to the types that kind expects, so a receiver that does not match
 * the kind throws ClassCastException on invoke.
 */
package app.pronoun

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dto3.PeldaBexDto
import app.healthtags.PeldaBexSelectCallback
import app.list.HealthTagsScreen
import app.healthtagsedit.EditHealthTagsScreen
import app.option.OptionScreen
import app.screen.Screen
import app.select.PronounSelectCallback
import java.io.Serializable

// Recomposition callback shared by the pronoun, option and health-tag items.
class PronounItemLambda(
    private val receiver: Screen,
    private val flag: Boolean,
    private val value: Serializable,
    private val enabled: Boolean,
    private val onSelect: (Any?) -> Any?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Sets kind 1, so the value must be a String and invoke calls OptionItem on the OptionScreen.
     */
    constructor(
        receiver: OptionScreen,
        value: String,
        flag: Boolean,
        enabled: Boolean,
        onSelect: (Any?) -> Any?,
        changed: Int,
    ) : this(receiver, flag, value, enabled, onSelect, changed, 1)

    /**
     * Only p1 is used, and it must be a Composer. p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The low bit is always set, so a captured changed of 0 is passed as
        // updateChangedFlags(1).
        val flags = updateChangedFlags(changed or 1)
        // The argument order differs by kind: OptionItem takes the value before the flag, while
        // the other three calls take the flag first.
        when (kind) {
            0 -> (receiver as PronounScreen).PronounChip(
                flag, value as String, enabled, onSelect as PronounSelectCallback, p1 as Composer, flags,
            )
            1 -> (receiver as OptionScreen).OptionItem(
                value as String, flag, enabled, onSelect, p1 as Composer, flags,
            )
            2 -> (receiver as HealthTagsScreen).PeldaBexChip(
                flag, value as PeldaBexDto, enabled, onSelect as PeldaBexSelectCallback, p1 as Composer, flags,
            )
            else -> (receiver as EditHealthTagsScreen).PeldaBexItem(
                flag, value as PeldaBexDto, enabled, onSelect as PeldaBexSelectCallback, p1 as Composer, flags,
            )
        }
        return Unit
    }
}
