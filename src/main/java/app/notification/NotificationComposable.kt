/*
 * Draws rows of a notification screen with one class that picks its UI from an integer kind fixed
 * at construction. Kind 0 renders a notification entry through NotificationItem, kind 1 a rounded,
 * bordered FilterRow, kind 2 a check mark for a user in a selected list. Every other kind,
 * including the 3 set by the String constructor, draws a label with a check when it matches the
 * feed's selected filter. Because item and source are untyped, each branch casts them, so a pair
 * that does not fit its kind fails with ClassCastException when Content composes.
 */
package app.notification

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnetix.R
import io.getstream.chat.android.models.User
import app.compose.theme.AppColors
import app.compose.theme.AppTypography
import app.feed6.FeedScreenState
import app.chat.compose.SettingsState
import app.dto5.NotificationDto
import app.ui.components.ProfileImage

// Holds one of several notification-screen composables; `kind` selects which one is drawn.
class NotificationComposable(
    private val kind: Int,
    private val item: Any?,
    private val source: Any?,
    private val highlighted: Boolean
) {

    /**
     * Selection-check variant: source is the list state whose current value decides whether this
     * user gets a check.
     */
    constructor(item: User, highlighted: Boolean, source: MutableState<List<User>>) :
        this(2, item, source, highlighted)

    /**
     * No branch matches 3, so this variant is drawn by the else branch of Content.
     */
    constructor(item: String, source: FeedScreenState, highlighted: Boolean) :
        this(3, item, source, highlighted)

    @Composable
    fun Content() {
        when (kind) {
            0 -> NotificationItem(
                dto = item as NotificationDto,
                highlighted = highlighted,
                callback = source as (Any?) -> Unit
            )

            // Expects item to be a SettingsState and source a function taking the chosen option;
            // the state serves only as a remember key.
            1 -> {
                val state = item as SettingsState
                val onSelect = source as (Any?) -> Unit
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(35.dp))
                        .border(
                            1.dp,
                            if (highlighted) AppColors.outlineHighlighted else AppColors.outline,
                            RoundedCornerShape(35.dp)
                        )
                ) {
                    // remember keyed on state and onSelect keeps the same wrapper lambda across
                    // recompositions until either key changes, so FilterRow is not handed a new
                    // callback each time.
                    FilterRow(
                        onSelect = remember(state, onSelect) {
                            { option: Any? -> onSelect(option) }
                        }
                    )
                }
            }

            2 -> {
                val user = item as User
                // Reading value during composition makes this branch recompose when a new list is
                // assigned; contains relies on User equality.
                val selected = (source as MutableState<List<User>>).value
                if (selected.contains(user)) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_check_ally),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 0.dp, end = 33.dp)
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(
                            if (highlighted) {
                                AppColors.iconHighlighted
                            } else {
                                AppColors.icon
                            }
                        )
                    )
                }
            }

            else -> {
                val label = item as String
                val state = source as FeedScreenState
                Row {
                    // weight(1f) gives the text all the width the check mark leaves, pushing the
                    // mark to the row's end.
                    Text(
                        text = label,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.primary,
                        style = AppTypography.body
                    )
                    // Plain string equality: only a row whose label equals selectedFilter shows
                    // the mark, and if no label matches, no row does.
                    if (label == state.selectedFilter) {
                        Image(
                            painter = painterResource(R.drawable.ic_check_ally),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(
                                if (highlighted) AppColors.iconHighlighted else AppColors.icon
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out one notification as an avatar and a text or action column in a padded row, followed by
 * a 1dp divider; callback is passed to each child that can raise an action.
 */
@Composable
private fun NotificationItem(
    dto: NotificationDto, highlighted: Boolean,
    callback: (Any?) -> Unit
) {
    // A null imageUrl is passed on as an empty String so ProfileImage always receives a String.
    val imageUrl = dto.imageUrl ?: ""
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp, horizontal = 18.dp)
        ) {
            // The whole box, badge included, is the tap target that hands dto and callback to
            // onProfileClick.
            Box(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .wrapContentSize()
                    .clickable { onProfileClick(dto, callback) }
            ) {
                ProfileImage(
                    imageUrl, "Profile Image",
                    Modifier
                        .size(30.dp)
                        .clip(CircleShape),
                    highlighted = highlighted
                )

                // A substring test: any category containing reaction gets a badge, and a null
                // category counts as no match.
                if (dto.category?.contains("reaction") == true) {
                    val icon = when {
                        // Checks run in order and the first matching prefix wins; a reactionType
                        // with none of these prefixes shows the heart.
                        dto.reactionType.startsWith("cry") -> R.drawable.ic_reaction_cry
                        dto.reactionType.startsWith("laugh") -> R.drawable.ic_reaction_laugh
                        dto.reactionType.startsWith("support") -> R.drawable.ic_reaction_support
                        else -> R.drawable.ic_reaction_heart
                    }
                    // Top padding of 15dp plus a 20dp size places the badge from 15dp to 35dp
                    // below the box top, so it overlaps the lower half of the 30dp avatar and
                    // stretches the box to 35dp tall.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = "reaction",
                        modifier = Modifier
                            .padding(top = 15.dp, start = 0.dp)
                            .size(20.dp)
                            .align(Alignment.TopEnd)
                    )

                }
            }

            // 텍스트 (notification)
            Column(
                modifier = Modifier.wrapContentHeight()
            ) {

                when {
                    // The friend test runs first, so a category containing friend never reaches
                    // NotificationClickLambda; such a category can still have drawn a reaction
                    // badge above, since the two checks are independent.
                    dto.category?.contains("friend") == true -> {
                        // FriendRequestActions passes (user id, status, action); FriendRequestLambda
                        // turns them into the ClickOnFriendRequestAction intent.
                        val onFriendAction = remember(callback) { FriendRequestLambda(0, callback) }
                        FriendRequestActions(
                            dto = dto,
                            highlighted = highlighted,
                            callback = onFriendAction
                        )
                    }

                    else -> NotificationClickLambda(dto, highlighted) { action: Any? ->
                        callback(action)
                    }
                }

            }
        }

        // Its top padding adds 4dp below the row, and its color follows highlighted like the other
        // outlines.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            thickness = 1.dp,
            color = if (highlighted) AppColors.outlineHighlighted else AppColors.outline
        )
    }
}
