/*
 * Builds the block and report sheet body as a composable lambda that the caller holds and runs
 * later, inside a vertically scrollable column. Which buttons appear depends only on ProfileState.
 * The separate isBlocked argument only picks the border colour shared by every button. Each button
 * passes the state captured when the lambda was built to its callback, so handlers get that
 * snapshot rather than a fresh read.
 */
package app.profile

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.LocalAppColors
import com.welnetix.ui.theme.TypeScale

// Shows "Unblock" when the user is blocked (by flag or by id in the blocked list), otherwise "Block" and "Report".
internal fun blockReportContent(
    state: ProfileState,
    isBlocked: Boolean,
    onUnblock: (ProfileState) -> Unit,
    onBlock: (ProfileState) -> Unit,
    onReport: (ProfileState) -> Unit,
): @Composable () -> Unit = {
    Column(modifier = Modifier.verticalScroll(rememberScrollState()))
    {
        val username = state.userProfile?.username
        // The blocked list is searched only when the flag is false, because the flag alone already
        // settles the case. Ids are compared as strings, so a list entry with userId 42 matches
        // when state.userId is "42".
        val blockedUserInList = if (!state.isUserBlocked) state.blockedUserList.firstOrNull { it.userId.toString() == state.userId } else null
        val isAlreadyBlocked = state.isUserBlocked || blockedUserInList != null
        // Either source of blocked status is enough. Block and Report appear only when the flag is
        // false and no list entry matches.
        if (isAlreadyBlocked)
        {
            // Modifier order matters: the top padding sits outside the border, and clip keeps the
            // click ripple inside the rounded 12dp shape. The final 11dp padding lies inside the
            // clickable area, so the whole padded box responds to taps.
            Text(
                "Unblock $username",
                style = TypeScale.body.copy(textAlign = TextAlign.Center),
                color = LocalAppColors.current.primary,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, if (isBlocked) ColorPalette.borderHighlighted else ColorPalette.borderDefault, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onUnblock(state) }
                    .padding(11.dp)
            )
        } else
        {
            // Same styling chain as the Unblock button; only the label and the callback differ.
            Text(
                "Block $username",
                style = TypeScale.body.copy(textAlign = TextAlign.Center),
                color = LocalAppColors.current.primary,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, if (isBlocked) ColorPalette.borderHighlighted else ColorPalette.borderDefault, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onBlock(state) }
                    .padding(11.dp)
            )
            // Report is offered only next to Block, never for a user already treated as blocked.
            Text(
                "Report $username",
                style = TypeScale.body.copy(textAlign = TextAlign.Center),
                color = LocalAppColors.current.primary,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, if (isBlocked) ColorPalette.borderHighlighted else ColorPalette.borderDefault, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onReport(state) }
                    .padding(11.dp)
            )
        }
    }
}
