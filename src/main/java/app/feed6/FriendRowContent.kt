/*
 * Draws one friend-suggestion card for position index, with an avatar, a status badge, a close
 * icon, the username, a two-line bio and an Add Friend button. Both the avatar placeholder and the
 * badge come from the same status, which FeedHelpers.statusFromString parses from the item's
 * zenlaTix text. The close icon and the button pass the item's id to onRemoveFriend and
 * onAddFriend, or 0 when the item is null. The button shows its loading state while the view
 * model's friendRequestLoading set holds this item's id.
 */
package app.feed6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feed.action.PostActionsState
import app.feed.model.SuggestionResult
import app.navigation.Navigator
import app.compose.theme.AppTypography
import app.ui.theme.ColorPalette as ColorDefaults
import coil.compose.AsyncImage
import app.ui.components.AppButton
import com.welnetix.ui.theme.LocalAppColors

@Composable
fun LazyItemScope.FriendRowContent(
    suggestions: List<SuggestionResult>,
    isDark: Boolean,
    viewModel: PostActionsState,
    navController: Navigator,
    onRemoveFriend: (Int) -> Unit,
    onAddFriend: (Int) -> Unit,
    index: Int,
) {
    // index must lie within suggestions, or the lookup throws before anything is drawn.
    val item: SuggestionResult? = suggestions[index]
    val appThemeColors = LocalAppColors.current
    val pfpText = item?.imageUrl ?: ""
    // toString on a null value gives the text "null", so statusFromString receives "null" when
    // either the item or its zenlaTix is missing.
    val friendIdText = item?.zenlaTix.toString()
    val usernameText = item?.username ?: ""
    val bioText = item?.bio ?: ""

    val effectiveLoadingSet = viewModel.friendRequestLoading
    // Comparing with true turns a null set into false. For example, with no loading set the row is
    // not loading, and with a set holding {5} only the card whose id is 5 shows loading.
    val isLoadingThisRow = effectiveLoadingSet?.contains(item?.id) == true

    // The background and the border share one 12 dp rounded shape. The padding comes after both,
    // so the content sits 12 dp inside the stroke, while the card width stays fixed at 166 dp.
    Column(
        Modifier
            .width(166.dp)
            .background(if (isDark) appThemeColors.onPrimary else Color.White, RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = if (isDark) ColorDefaults.DarkStroke else ColorDefaults.LightStroke,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            Modifier.fillMaxWidth()
        ) {
            Box(
                Modifier.size(70.dp, 70.dp)
            ) {
                // Padding and clip come after paint, so the placeholder fills the whole 70 dp box
                // while the loaded picture is inset 2 dp and cut to a circle. Tapping the circle
                // runs an ItemNavigationAction built from this item and navController.
                AsyncImage(
                    model = pfpText,
                    contentDescription = null,
                    modifier = Modifier
                        .size(70.dp)
                        // status placeholder is painted behind the loaded picture
                        .paint(
                            painterResource(FeedHelpers.placeholderIconFor(FeedHelpers.statusFromString(friendIdText))),
                            contentScale = ContentScale.Crop
                        )
                        .padding(2.dp)
                        .clip(CircleShape)
                        .align(Alignment.Center)
                        .clickable(onClick = ItemNavigationAction(item, 6, navController)),
                    contentScale = ContentScale.Crop
                )
                // The badge is drawn after the avatar, so it sits on top of it at the bottom-end
                // corner. A 2 dp onPrimary circle behind the icon separates it from the picture.
                Image(
                    painterResource(FeedHelpers.badgeIconFor(FeedHelpers.statusFromString(friendIdText))),
                    null,
                    Modifier
                        .size(14.dp)
                        .background(appThemeColors.onPrimary, CircleShape)
                        .padding(2.dp)
                        .align(Alignment.BottomEnd)
                )
            }
            // The weighted spacer takes all the leftover width, which pushes the close icon to the
            // right edge of the row.
            Spacer(Modifier.weight(1f, true))
            Image(
                painterResource(com.welnetix.R.drawable.ic_close),
                null,
                Modifier.size(16.dp).clip(CircleShape).clickable { onRemoveFriend(item?.id ?: 0) },
                colorFilter = ColorFilter.tint(if (isDark) Color.White else ColorDefaults.LightIcon)
            )
        }
        Text(
            "$usernameText", color = appThemeColors.primary,
            modifier = Modifier.padding(top = 12.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.title
        )
        // Setting minLines equal to maxLines reserves two lines even for a short or empty bio, so
        // every card keeps the same height.
        Text(
            bioText, color = appThemeColors.secondary,
            modifier = Modifier.padding(top = 2.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = AppTypography.body
        )
        // isLoading depends only on this row's id, so other cards keep their normal button while
        // one request is running.
        AppButton(
            text = "Add Friend",
            textStyle = AppTypography.body.copy(color = appThemeColors.primary),
            cornerRadius = 8.dp,
            maxLines = 4,
            hasBorder = true,
            containerColor = Color.Blue,
            disabledContainerColor = Color.Blue,
            contentColor = if (isDark) ColorDefaults.DarkAccent else ColorDefaults.LightAccent,
            borderColor = if (isDark) ColorDefaults.DarkStroke else ColorDefaults.LightStroke,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .defaultMinSize(minHeight = 30.dp)
                .align(Alignment.CenterHorizontally),
            isLoading = isLoadingThisRow,
            enabled = true,
            onClick = {
                onAddFriend(item?.id ?: 0)
            }
        )
    }
}
