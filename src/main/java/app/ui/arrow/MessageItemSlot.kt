/*
 * Stores the arguments for one of two composable calls and makes that call when invoked: kind 0
 * calls MessageContent for a single Message, and kind 1 calls MessageList for a MessageListItem.
 * Each public constructor fixes the kind and packs its arguments into the same eleven fields, so
 * several fields hold different things depending on the kind. invoke casts each field back to the
 * type its target expects.
 */
package app.ui.arrow

import androidx.compose.runtime.Composer
import W.updateChangedFlags
import We.MessageListItem
import Xb.MessageContent
import Y.MessageList
import i0.Modifier
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User

/**
 * Private, so the kind and the field contents always come from one of the public constructors and
 * match each other. A mismatch would only show up as a cast failure inside invoke.
 */
class MessageItemSlot private constructor(
    val kind: Int,
    val message: Any,
    val modifier: Modifier,
    val content: Function3<Message, Composer, Int, Unit>,
    val onLongItemClick: Function1<Any?, Any?>,
    val onQuotedMessageClick: Function1<Any?, Any?>,
    val quotedMessage: Any?,
    val user: Any?,
    val quotedContent: Any?,
    val quotedSlot: Any?,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 1 stores onItemRevealed in onLongItemClick, onAvatarClicked in onQuotedMessageClick,
     * messageHeader in quotedMessage, avatarLead in user, timeDivider in quotedContent and
     * messageOption in quotedSlot.
     */
    constructor(
        messageItem: MessageListItem,
        modifier: Modifier,
        content: Function3<Message, Composer, Int, Unit>,
        onItemRevealed: Function1<Any?, Any?>,
        onAvatarClicked: Function1<Any?, Any?>,
        messageHeader: Function1<Any, Any>?,
        avatarLead: Function2<Composer, Int, Unit>?,
        timeDivider: Function2<Composer, Int, Unit>?,
        messageOption: Function2<Composer, Int, Unit>?,
        changed: Int,
    ) : this(
        1,
        messageItem,
        modifier,
        content,
        onItemRevealed,
        onAvatarClicked,
        messageHeader,
        avatarLead,
        timeDivider,
        messageOption,
        changed,
    )

    /**
     * Kind 0 stores userAvatar in quotedContent and leadingContent in quotedSlot, the reverse of
     * their parameter order. invoke reads them back crossed in the same way, passing quotedSlot
     * before quotedContent.
     */
    constructor(
        message: Message,
        user: User?,
        onLongItemClick: Function1<Any?, Any?>,
        onQuotedMessageClick: Function1<Any?, Any?>,
        modifier: Modifier,
        quotedMessage: Message?,
        content: Function3<Message, Composer, Int, Unit>,
        leadingContent: Function4<*, *, *, *, *>?,
        userAvatar: Function3<Message, Composer, Int, Unit>?,
        changed: Int,
    ) : this(
        0,
        message,
        modifier,
        content,
        onLongItemClick,
        onQuotedMessageClick,
        quotedMessage,
        user,
        userAvatar,
        leadingContent,
        changed,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is ignored; both branches get the stored changed value with bit 1 ORed in and passed
        // through updateChangedFlags.
        when (kind) {
            0 -> MessageContent(
                message as Message,
                user as User?,
                onLongItemClick,
                onQuotedMessageClick,
                modifier,
                quotedMessage as Message?,
                content,
                quotedSlot as Function4<*, *, *, *, *>?,
                quotedContent as Function3<Message, Composer, Int, Unit>?,
                p1,
                updateChangedFlags(changed or 1),
            )
            else -> MessageList(
                message as MessageListItem,
                modifier,
                content,
                onLongItemClick,
                onQuotedMessageClick,
                quotedMessage as Function1<Any, Any>?,
                user as Function2<Composer, Int, Unit>?,
                quotedContent as Function2<Composer, Int, Unit>?,
                quotedSlot as Function2<Composer, Int, Unit>?,
                p1,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
