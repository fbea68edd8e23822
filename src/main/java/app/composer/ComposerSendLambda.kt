/*
 * Stores every argument of one MessageComposer call so the call can be made again later through a
 * (Composer, Int) lambda. Each constructor copies its arguments into fields and records in kind
 * which overload they belong to. invoke reads kind, casts target and callback back to the types
 * that overload needs, and makes the call with the stored slots, the composer it receives and the
 * stored flag words. No field is reassigned after construction, so every invoke repeats the same
 * arguments and only the composer can differ between calls.
 */
package app.composer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import chat.ui.state.MessageComposerViewModel
import app.chat.ui.ComposerKt
import app.chat.ui.MessageComposerState
import app.fetch.ChannelState

// Restarts one of the two composer overloads; kind 0 uses a composer state, kind 1 a view model.
class ComposerSendLambda : (Composer, Int) -> Unit {
    /**
     * Is 0 when built from a MessageComposerState and 1 when built from a
     * MessageComposerViewModel. invoke treats every value other than 0 as the view-model branch.
     */
    private val kind: Int
    /**
     * Holds either the composer state or the view model. invoke casts it by kind, so kind and
     * target must be set together, or the cast throws ClassCastException.
     */
    private val target: Any
    /**
     * Holds onSendMessage, a two-argument function, for kind 0, and the view model constructor's
     * one-argument callback for kind 1. The common Function<*> type lets one field hold both, and
     * invoke casts it back to match kind.
     */
    private val callback: Function<*>
    private val modifier: Modifier
    private val channelState: ChannelState
    private val onValueChange: Function1<*, *>
    private val onAttachmentsClick: Function0<*>
    private val onCommandsClick: Function0<*>
    private val onAttachmentRemoved: Function1<*, *>
    private val onLinkPreviewClick: Function1<*, *>
    private val onCancelAction: Function0<*>
    private val onMentionSelected: Function1<*, *>
    private val onCommandSelected: Function1<*, *>
    private val onAlsoSendToChannelSelected: Function1<*, *>
    private val onRecordingAction: Function1<*, *>
    /**
     * The content slots from here through audioRecordingContent are stored unchanged and passed
     * through in the same relative order by both branches of invoke.
     */
    private val headerContent: Function4<*, *, *, *, *>
    private val footerContent: Function4<*, *, *, *, *>
    private val mentionPopupContent: Function3<*, *, *, *>
    private val commandPopupContent: Function3<*, *, *, *>
    private val integrations: Function4<*, *, *, *, *>
    private val label: Function3<*, *, *, *>
    private val input: Function4<*, *, *, *, *>
    private val trailingContent: Function4<*, *, *, *, *>
    private val audioRecordingContent: Function3<*, *, *, *>
    /**
     * These three flag words are captured once at construction. Every invoke passes them through
     * updateChangedFlags, and the first word also has its lowest bit forced on.
     */
    private val changed: Int
    private val changed1: Int
    private val changed2: Int

    /**
     * Builds a kind 1 instance. The parameter order matches the view-model branch of invoke:
     * onValueChange comes first among the callbacks, and callback comes after onRecordingAction.
     */
    constructor(
        viewModel: MessageComposerViewModel,
        modifier: Modifier,
        channelState: ChannelState,
        onValueChange: Function1<*, *>,
        onAttachmentsClick: Function0<*>,
        onCommandsClick: Function0<*>,
        onAttachmentRemoved: Function1<*, *>,
        onLinkPreviewClick: Function1<*, *>,
        onCancelAction: Function0<*>,
        onMentionSelected: Function1<*, *>,
        onCommandSelected: Function1<*, *>,
        onAlsoSendToChannelSelected: Function1<*, *>,
        onRecordingAction: Function1<*, *>,
        callback: Function1<*, *>,
        headerContent: Function4<*, *, *, *, *>,
        footerContent: Function4<*, *, *, *, *>,
        mentionPopupContent: Function3<*, *, *, *>,
        commandPopupContent: Function3<*, *, *, *>,
        integrations: Function4<*, *, *, *, *>,
        label: Function3<*, *, *, *>,
        input: Function4<*, *, *, *, *>,
        trailingContent: Function4<*, *, *, *, *>,
        audioRecordingContent: Function3<*, *, *, *>,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) {
        // Setting kind here is what later sends invoke to the overload that takes a
        // MessageComposerViewModel.
        this.kind = 1
        this.target = viewModel
        this.modifier = modifier
        this.channelState = channelState
        this.onValueChange = onValueChange
        this.onAttachmentsClick = onAttachmentsClick
        this.onCommandsClick = onCommandsClick
        this.onAttachmentRemoved = onAttachmentRemoved
        this.onLinkPreviewClick = onLinkPreviewClick
        this.onCancelAction = onCancelAction
        this.onMentionSelected = onMentionSelected
        this.onCommandSelected = onCommandSelected
        this.onAlsoSendToChannelSelected = onAlsoSendToChannelSelected
        this.onRecordingAction = onRecordingAction
        this.callback = callback
        this.headerContent = headerContent
        this.footerContent = footerContent
        this.mentionPopupContent = mentionPopupContent
        this.commandPopupContent = commandPopupContent
        this.integrations = integrations
        this.label = label
        this.input = input
        this.trailingContent = trailingContent
        this.audioRecordingContent = audioRecordingContent
        this.changed = changed
        this.changed1 = changed1
        this.changed2 = changed2
    }

    /**
     * Builds a kind 0 instance. onSendMessage is stored in callback, and the parameter order
     * matches the state branch of invoke, where onValueChange follows onCommandsClick and
     * onCancelAction comes before onLinkPreviewClick.
     */
    constructor(
        messageComposerState: MessageComposerState,
        onSendMessage: Function2<*, *, *>,
        modifier: Modifier,
        channelState: ChannelState,
        onAttachmentsClick: Function0<*>,
        onCommandsClick: Function0<*>,
        onValueChange: Function1<*, *>,
        onAttachmentRemoved: Function1<*, *>,
        onCancelAction: Function0<*>,
        onLinkPreviewClick: Function1<*, *>,
        onMentionSelected: Function1<*, *>,
        onCommandSelected: Function1<*, *>,
        onAlsoSendToChannelSelected: Function1<*, *>,
        onRecordingAction: Function1<*, *>,
        headerContent: Function4<*, *, *, *, *>,
        footerContent: Function4<*, *, *, *, *>,
        mentionPopupContent: Function3<*, *, *, *>,
        commandPopupContent: Function3<*, *, *, *>,
        integrations: Function4<*, *, *, *, *>,
        label: Function3<*, *, *, *>,
        input: Function4<*, *, *, *, *>,
        trailingContent: Function4<*, *, *, *, *>,
        audioRecordingContent: Function3<*, *, *, *>,
        changed: Int,
        changed1: Int,
        changed2: Int,
    ) {
        // Setting kind here is what later sends invoke to the overload that takes a
        // MessageComposerState.
        this.kind = 0
        this.target = messageComposerState
        this.callback = onSendMessage
        this.modifier = modifier
        this.channelState = channelState
        this.onAttachmentsClick = onAttachmentsClick
        this.onCommandsClick = onCommandsClick
        this.onValueChange = onValueChange
        this.onAttachmentRemoved = onAttachmentRemoved
        this.onCancelAction = onCancelAction
        this.onLinkPreviewClick = onLinkPreviewClick
        this.onMentionSelected = onMentionSelected
        this.onCommandSelected = onCommandSelected
        this.onAlsoSendToChannelSelected = onAlsoSendToChannelSelected
        this.onRecordingAction = onRecordingAction
        this.headerContent = headerContent
        this.footerContent = footerContent
        this.mentionPopupContent = mentionPopupContent
        this.commandPopupContent = commandPopupContent
        this.integrations = integrations
        this.label = label
        this.input = input
        this.trailingContent = trailingContent
        this.audioRecordingContent = audioRecordingContent
        this.changed = changed
        this.changed1 = changed1
        this.changed2 = changed2
    }

    /**
     * p1 is the composer handed to the overload. p2 is never read, so the flags come only from the
     * stored fields.
     */
    override fun invoke(p1: Composer, p2: Int) =
        when (kind) {
            // The expression changed or 1 sets the lowest bit, so 6 becomes 7 and 7 stays 7.
            // changed1 and changed2 go to updateChangedFlags without that bit added. Both branches
            // end with these same composer and flag arguments.
            0 -> ComposerKt.MessageComposer(
                target as MessageComposerState,
                callback as Function2<*, *, *>,
                modifier,
                channelState,
                onAttachmentsClick,
                onCommandsClick,
                onValueChange,
                onAttachmentRemoved,
                onCancelAction,
                onLinkPreviewClick,
                onMentionSelected,
                onCommandSelected,
                onAlsoSendToChannelSelected,
                onRecordingAction,
                headerContent,
                footerContent,
                mentionPopupContent,
                commandPopupContent,
                integrations,
                label,
                input,
                trailingContent,
                audioRecordingContent,
                p1,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                updateChangedFlags(changed2)
            )
            else -> ComposerKt.MessageComposer(
                target as MessageComposerViewModel,
                modifier,
                channelState,
                onValueChange,
                onAttachmentsClick,
                onCommandsClick,
                onAttachmentRemoved,
                onLinkPreviewClick,
                onCancelAction,
                onMentionSelected,
                onCommandSelected,
                onAlsoSendToChannelSelected,
                onRecordingAction,
                callback as Function1<*, *>,
                headerContent,
                footerContent,
                mentionPopupContent,
                commandPopupContent,
                integrations,
                label,
                input,
                trailingContent,
                audioRecordingContent,
                p1,
                updateChangedFlags(changed or 1),
                updateChangedFlags(changed1),
                updateChangedFlags(changed2)
            )
        }
}
