/*
 * Packs one of two restart calls into a single class. The public constructors store their
 * arguments in shared, loosely typed fields and set caseIndex, and invoke casts the fields back
 * and calls either the channel sheet content or the tab row. The primary constructor is private,
 * so caseIndex and the stored field types always come from the same constructor, and the casts
 * line up.
 */
package ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.channellist.IntOffsetMath
import app.channels.ChannelsState
import app.chat.messages.AttachmentsPickerAction
import app.chat.ui.ChatComposables
import app.chatlist.DispatchLambda
import chat.ui.state.ChannelStateViewModel
import p0.A0_2
import w.J0_2

// caseIndex 0 restarts the channel list, any other value the attachments picker.
class SheetContentLambda private constructor(
    val caseIndex: Int,
    val primary: Any,
    val secondary: Any,
    val loadingMoreContent: Function2<*, *, *>,
    val itemContent: Function<*>,
    val onDismiss: () -> Unit,
    val modifier: Modifier,
    val items: Any,
    val divider: Any,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Stores its parameters in order into primary, secondary, loadingMoreContent, itemContent,
     * onDismiss, modifier, items and divider. So onTabClick lives in loadingMoreContent and
     * callback in itemContent, and invoke reads them back in that order.
     */
    constructor(
        attachmentsPickerViewModel: ChannelStateViewModel,
        onAttachmentsSelected: DispatchLambda,
        onTabClick: Function2<*, *, *>,
        callback: Function1<*, *>,
        onDismiss: AttachmentsPickerAction,
        modifier: Modifier,
        items: List<*>,
        divider: A0_2,
        changedFlags: Int
    ) : this(1, attachmentsPickerViewModel, onAttachmentsSelected, onTabClick, callback, onDismiss, modifier, items, divider, changedFlags)

    /**
     * Uses the same positional packing with caseIndex 0: onLastItemReached is kept in onDismiss,
     * content in itemContent and itemContent in items, so field names differ from what they hold.
     */
    constructor(
        channelsState: ChannelsState,
        scrollState: J0_2,
        onLastItemReached: () -> Unit,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        loadingMoreContent: Function2<*, *, *>,
        itemContent: Function3<*, *, *, *>,
        divider: Function2<*, *, *>,
        changedFlags: Int
    ) : this(0, channelsState, scrollState, loadingMoreContent, content, onLastItemReached, modifier, itemContent, divider, changedFlags)

    /**
     * The changed argument is not read; each branch adds bit 0 to the stored changedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Arguments go out in the constructor's parameter order; for example, the items field
            // is cast back to the item content lambda.
            0 -> IntOffsetMath.channelsSheetContent(
                primary as ChannelsState, secondary as J0_2,
                onDismiss, modifier,
                itemContent as Function3<*, *, *, *>, loadingMoreContent as @Composable () -> Unit,
                items as Function3<*, *, *, *>,
                divider as @Composable () -> Unit,
                composer, updateChangedFlags(changedFlags or 1))
            else -> ChatComposables.ChannelTabRow(primary as ChannelStateViewModel, secondary as DispatchLambda, loadingMoreContent as @Composable () -> Unit,
                itemContent as (DispatchLambda?) -> Unit, onDismiss as AttachmentsPickerAction, modifier, items as List<DispatchLambda>, divider as A0_2,
                composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
