/*
 * Bundles the arguments of either an attachment grid or a poll options column into one
 * Function2<Composer, Int, Unit>, tagged by kind. Each public constructor places its values into
 * shared untyped slots and fixes the tag. invoke casts the slots back according to that tag, and
 * any kind other than 0 renders PollOptionsColumn.
 */
package app.chat.ui3

import Sc.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.ui.PollOptionsColumn
import io.getstream.chat.android.models.Channel

class TabComposableLambda private constructor(
    private val item: Any?,
    private val target: Any?,
    private val index: Int,
    private val flag: Boolean,
    private val action: Any?,
    private val content: Any?,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0 keeps its declaration order: the b_2 state goes to item, the modifier to target,
     * onItemClick to action and overlayContent to content.
     */
    constructor(
        attachmentState: b_2,
        modifier: Modifier,
        index: Int,
        flag: Boolean,
        onItemClick: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
        overlayContent: Function3<Any?, Any?, Any?, Unit>,
        flags: Int,
    ) : this(attachmentState, modifier, index, flag, onItemClick, overlayContent, flags, 0)

    /**
     * Kind 1 reorders its parameters: tabFactories goes to item and channel to target, while index
     * and flag keep their own slots. invoke later passes flag first to PollOptionsColumn.
     */
    constructor(
        flag: Boolean,
        tabFactories: List<*>,
        index: Int,
        channel: Channel,
        onTabClick: Function2<Any?, Any?, Unit>,
        onSendAttachmentsClick: Function0<Unit>,
        flags: Int,
    ) : this(tabFactories, channel, index, flag, onTabClick, onSendAttachmentsClick, flags, 1)

    /**
     * p2 is ignored; both branches pass the stored flags with bit 0 set through
     * updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> AttachmentGrid(
                item as b_2,
                target as Modifier,
                index,
                flag,
                action as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
                content as Function3<Any?, Any?, Any?, Unit>,
                p1,
                updateChangedFlags(flags or 1),
            )
            else -> PollOptionsColumn(
                flag,
                item as List<*>,
                index,
                target as Channel,
                action as Function2<Any?, Any?, Unit>,
                content as Function0<Unit>,
                p1,
                updateChangedFlags(flags or 1),
            )
        }
    }
}
