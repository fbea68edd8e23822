/*
 * Two composables for a profile screen. The first shows a posting-progress row: the first attached
 * image or a drawable fallback, a caption, and a bar whose fill steps with the stage key in
 * state.postErrorMessage. The second picks a friend button's text and color from the viewed
 * profile's friend request status. In both, the selected flag switches bar, track and label colors
 * between dark and light palette entries.
 */
package app.profile

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.welnetix.R
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import app.image.ExpandableImage

@Composable
fun ColumnScope.PostCardContent(
    state: ProfileState,
    selected: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 12.dp)
            .padding(start = 19.dp, end = 27.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With null or empty images, the upload-progress drawable is shown instead, cropped to a
        // rounded 30 by 30 dp tile.
        ExpandableImage(
            state.images?.firstOrNull() ?: R.drawable.ic_upload_progress,
            "Expandable Image",
            Modifier
                .width(30.dp)
                .height(30.dp)
                .clip(RoundedCornerShape(6.dp)),
            ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .padding(start = 6.dp)
                .fillMaxWidth()
        ) {
            Text(
                "Posting...",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
                style = TypeScale.caption
            )
            // The stage key is the first element of postErrorMessage.
            val stage = state.postErrorMessage?.first
            // Keying remember on the stage rebuilds the target value only when the stage changes,
            // not on every recomposition.
            val loading = remember(stage) {
                // Known stages map to quarter steps; for example, process_stage_one gives 0.5. A
                // null message or any other key gives a full bar of 1.
                mutableFloatStateOf(
                    when (state.postErrorMessage?.first) {
                        "process_stage_zero" -> 0.25f
                        "process_stage_one" -> 0.5f
                        "process_stage_two" -> 0.75f
                        else -> 1f
                    }
                )
            }
            // A change of target animates with the indicator's default spec, so going from 0.25 to
            // 0.5 fills gradually instead of jumping.
            val animatedLoading by animateFloatAsState(
                loading.floatValue,
                ProgressIndicatorDefaults.ProgressAnimationSpec,
                label = ""
            )
            LinearProgressIndicator(
                progress = animatedLoading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .clip(CircleShape),
                color = if (selected) ColorPalette.accentDark else ColorPalette.accentLight,
                trackColor = if (selected) ColorPalette.trackDark else ColorPalette.trackLight,
                strokeCap = StrokeCap.Butt
            )
        }
    }
}

@Composable
fun RowScope.FriendButtonLabel(
    state: ProfileState,
    selected: Boolean
) {
    // Labels follow the declaration order of FriendshipStatus
    val label = when (FriendshipStatus.findFriendStatus(state.userProfile?.friendRequestStatus).ordinal) {
        // Text is chosen by ordinal alone, so reordering FriendshipStatus changes which text each
        // status shows.
        0 -> "Pending"
        1 -> "Accept"
        2 -> "Chat"
        3 -> "Add Friend"
        // The fifth value gets an empty label. An ordinal above 4 throws
        // NoWhenBranchMatchedException during composition.
        4 -> ""
        else -> throw NoWhenBranchMatchedException()
    }
    // Only REQUEST_SENT and FRIENDS get palette colors, and the sent-request color is dimmed to 60
    // percent alpha.
    val color = if (FriendshipStatus.findFriendStatus(state.userProfile?.friendRequestStatus) == FriendshipStatus.REQUEST_SENT) {
        (if (selected) ColorPalette.pendingDark else ColorPalette.pendingLight).copy(alpha = 0.6f)
    } else if (FriendshipStatus.findFriendStatus(state.userProfile?.friendRequestStatus) == FriendshipStatus.FRIENDS) {
        if (selected) ColorPalette.accentDark else ColorPalette.accentLight
    } else {
        // Every other status uses the theme's onPrimary color.
        MaterialTheme.colorScheme.onPrimary
    }
    Text(label, color = color, style = TypeScale.button)
}
