/*
 * Renders one flow-row item by index, with kind choosing among interest, social, pronoun, support
 * and health widgets. Each call casts its four untyped arguments to the row scope, the index, the
 * composer and the change flags. It skips when Compose reports nothing changed, and otherwise
 * checks the index against the list held in source. Chip branches remember a no-argument handler
 * inside a keyed replace group and build a StateIntentAction from callback, source and index, so
 * callback must have the type each branch casts it to.
 */
package app.chat.actions

import app.auth.flow.IntentAdapter
import app.chat.callbacks.StateIntentAction
import app.chat.ui2.ActionDispatcher
import app.dispatch.FlowRowScope
import app.dto3.SocialTypeWiseDto
import app.peldabex.ui.HealthState
import app.list.SupportState
import app.pronoun.PronounScreenState
import app.shared.util.InitTask
import utils.TypeUtils
import ui.StringChip
import ui.TagChip
import androidx.compose.runtime.Composer
import runtime.ComposerSentinels
import helpers.UrlHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import functions.QuotedSlot

/**
 * kind picks the branch, and any value other than 0 to 3 selects the health branch. source must
 * match the type that branch casts it to, and enabled reaches every item widget unchanged.
 */
class FlowRowItemLambda(
    val kind: Int,
    val source: Any,
    val callback: Function1<Any?, Unit>,
    val enabled: Boolean
) : QuotedSlot {
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any {
        // receiver of the ContextualFlowRow content
        a as FlowRowScope
        val i = (b as Number).toInt()
        val composer = c as Composer
        val bitmask = (d as Number).toInt()
        // If the caller left the index's change bits (0x70) unset, the composer decides: 0x20
        // marks a changed index and 0x10 an unchanged one.
        val dirty = if ((bitmask and 0x70) == 0) {
            bitmask or (if (composer.changedInt(i)) 0x20 else 0x10)
        } else {
            bitmask
        }
        // Skipping needs both unchanged flags and a skippable composer; skipToGroupEnd then keeps
        // the previous output.
        if ((dirty and 0x2d1) == 0x90 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }

        when (kind) {
            0 -> {
                val state = source as InterestState
                // An index past the end draws nothing and returns before any group opens, so the
                // groups stay balanced.
                if (i >= state.selectedInterests.size) return Unit

                val interest = state.selectedInterests[i]
                composer.startReplaceGroup(993022047)

                val clickHandler = run {
                    val remembered = composer.rememberedValue()
                    // The Empty sentinel means first composition, so an InitTask(15) is created
                    // and stored; later passes read back the same instance.
                    val value = if (remembered === ComposerSentinels.Empty) {
                        val task = InitTask(15)
                        composer.updateRememberedValue(task)
                        task
                    } else remembered
                    value as Function0<Unit>
                }
                composer.endGroup(false)

                // Unlike the handler, the action is rebuilt on every composition.
                val action = StateIntentAction(callback as IntentAdapter, state, i, 1)
                UrlHelper.InterestItem(interest, enabled, clickHandler, action, composer, 392)
            }

            1 -> {
                val item = source as List<*>
                if (i < item.size) {
                    // Social items get the raw callback, with no remembered handler or action
                    // wrapper.
                    TypeUtils.SocialItem(item[i] as SocialTypeWiseDto, enabled, callback, composer, 8)
                }
            }

            2 -> {
                val state = source as PronounScreenState
                if (i >= state.selectedPronoun.size) return Unit

                val pronoun = state.selectedPronoun[i]
                composer.startReplaceGroup(1532109780)
                val remembered = composer.rememberedValue()
                val value = if (remembered === ComposerSentinels.Empty) {
                    val task = InitTask(15)
                    composer.updateRememberedValue(task)
                    task
                } else remembered
                val clickHandler = value as Function0<Unit>
                composer.endGroup(false)
                val action = StateIntentAction(callback as IntentAdapter, state, i, 3)
                StringChip(pronoun, enabled, clickHandler, action, composer, 384)
            }

            3 -> {
                val state = source as SupportState
                if (i >= state.selectedSupport.size) return Unit

                val tag = state.selectedSupport[i]
                composer.startReplaceGroup(1293410554)
                val remembered = composer.rememberedValue()
                val value = if (remembered === ComposerSentinels.Empty) {
                    val task = InitTask(15)
                    composer.updateRememberedValue(task)
                    task
                } else remembered

                val containerClick = value as Function0<Unit>
                composer.endGroup(false)
                // The support and health branches cast callback to ActionDispatcher instead of
                // IntentAdapter.
                val action = StateIntentAction(callback as ActionDispatcher, state, i, 5)
                TagChip(tag, enabled, containerClick, action, composer, 392)
            }

            else -> {

                val state = source as HealthState
                if (i >= state.selectedHealthTags.size) return Unit

                val tag = state.selectedHealthTags[i]
                composer.startReplaceGroup(-23652967)
                val remembered = composer.rememberedValue()
                val value = if (remembered === ComposerSentinels.Empty) {
                    val task = InitTask(15)
                    composer.updateRememberedValue(task)
                    task
                } else remembered
                val labelLambda = value as Function0<Unit>
                composer.endGroup(false)
                val action = StateIntentAction(callback as ActionDispatcher, state, i, 6)
                TagChip(tag, enabled, labelLambda, action, composer, 392)
            }
        }

        return Unit
    }
}
