// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.callbacks

import app.chat.actions.InterestIntent
import app.chat.actions.InterestState
import app.chat.actions.RemoveSelectInterestIntent
import app.peldabex.ui.HealthIntent
import app.peldabex.ui.HealthState
import app.peldabex.ui.RemoveSelectHealth
import app.list.SupportState as ListState
import app.list.RemoveSelectInterest
import app.list.SupportIntent
import app.pronoun.PronounAction
import app.pronoun.PronounScreenState
import app.pronoun.RemoveSelectPronoun
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import io.getstream.chat.android.client.ChatClient as ChannelRepository
import io.getstream.chat.android.client.getReplies
import tabs.TabFactory

/**
 * A no-argument callback run only for its side effect; the overloads below build one by capturing
 * their arguments, and nothing happens until it is invoked.
 */
internal typealias StateIntentAction = () -> Unit

// Builds one object descriptor per element, named "<arg>.<element name>".
@OptIn(InternalSerializationApi::class)
internal fun StateIntentAction(count: Int, arg: String, target: PluginGeneratedSerialDescriptor): () -> Array<SerialDescriptor> = { Array(count) { i -> buildSerialDescriptor("$arg.${target.getElementName(i)}", StructureKind.OBJECT) } }

/**
 * The index and state are captured now, but state.selectedInterests[index] is read only when the
 * callback runs, so index must still be in range then; with index 1 it sends
 * RemoveSelectInterestIntent for the second selected interest.
 */
internal fun StateIntentAction(index: Int, state: InterestState, onIntent: (InterestIntent) -> Unit): StateIntentAction = { onIntent(RemoveSelectInterestIntent(state.selectedInterests[index])) }

/**
 * Same pattern for selectedHealthTags, wrapped in RemoveSelectHealth.
 */
internal fun StateIntentAction(index: Int, state: HealthState, onIntent: (HealthIntent) -> Unit): StateIntentAction = { onIntent(RemoveSelectHealth(state.selectedHealthTags[index])) }

/**
 * Same pattern for selectedSupport, sent as RemoveSelectInterest through a SupportIntent handler.
 */
internal fun StateIntentAction(index: Int, state: ListState, onIntent: (SupportIntent) -> Unit): StateIntentAction = { onIntent(RemoveSelectInterest(state.selectedSupport[index])) }

/**
 * Same pattern for selectedPronoun, sent as RemoveSelectPronoun.
 */
internal fun StateIntentAction(index: Int, state: PronounScreenState, onIntent: (PronounAction) -> Unit): StateIntentAction = { onIntent(RemoveSelectPronoun(state.selectedPronoun[index])) }

/**
 * tabFactory.create() is called on every invocation, not once when the callback is built.
 */
internal fun StateIntentAction(onTabClick: (Int, Any?) -> Unit, index: Int, tabFactory: TabFactory): StateIntentAction = { onTabClick(index, tabFactory.create()) }

/**
 * Returns the reply lookup unevaluated; getReplies takes limit before messageId, the reverse of
 * this function's parameter order.
 */
internal fun ChannelRepository.StateIntentAction(messageId: String, limit: Int): () -> Any? = { api.getReplies(limit, messageId) }
