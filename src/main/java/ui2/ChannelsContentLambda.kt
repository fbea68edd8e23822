/*
 * Captures every argument of one channel list call so Compose can run that call again as a restart
 * lambda. Invoke ignores the changed value it receives and forwards the stored fields in
 * declaration order, together with the composer it is given and both stored flag words.
 */
package ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.channellist.IntOffsetMath
import app.channels.ChannelsState
import app.filter.FilterViewModel
import w.J0_2

/**
 * The field order matches the parameter order of IntOffsetMath.channelsContent, so adding or
 * moving a field means changing the call in invoke too.
 */
class ChannelsContentLambda(
    val channelsState: ChannelsState,
    val modifier: Modifier,
    val scrollState: J0_2,
    val viewModel: FilterViewModel,
    val onLastItemReached: () -> Unit,
    val loadingMoreContent: @Composable (() -> Unit)?,
    val emptyContent: @Composable (() -> Unit)?,
    val headerContent: Function3<*, *, *, *>?,
    val footerContent: Function3<*, *, *, *>?,
    val dividerContent: @Composable (() -> Unit)?,
    val itemContent: Function3<*, *, *, *>,
    val divider: @Composable () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    // Restarts the channel list with the captured arguments and flags.
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is added to changedFlags before updateChangedFlags; defaultFlags goes through
        // without it.
        IntOffsetMath.channelsContent(
            channelsState, modifier, scrollState, viewModel, onLastItemReached, loadingMoreContent, emptyContent,
            headerContent, footerContent, dividerContent, itemContent, divider,
            composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(defaultFlags)
        )
    }
}
