/*
 * Lays out one user row: a circular avatar, then a column with the title and an optional subtitle
 * that takes the remaining width, then an optional status text, then the caller's trailing
 * content. The whole row is one tap target that passes status back to onCardClick, so the caller
 * gets the profile's status without keeping it. All text uses the text colour from
 * AppColors.current.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.compose.theme.AppColors
import app.ui.components.ProfileImage

/**
 * A user's row in a list: the avatar from [imageUrl], the [title] over the [subtitle], the profile's
 * [status] as a chip of [statusChipSize] reading [profileStatusText] (none when it is empty), and the
 * [trailingContent] at the end; a tap on the row calls [onCardClick] with the status.
 */
@Composable
fun UserListItem(
    status: Any?,
    modifier: Modifier,
    imageUrl: String?,
    title: String,
    subtitle: String,
    profileStatusText: String,
    avatarSize: Dp,
    statusChipSize: Dp,
    titleFontSize: TextStyle,
    subtitleFontSize: TextStyle,
    onCardClick: (Any?) -> Unit,
    trailingContent: @Composable () -> Unit,
) {
    val colors = AppColors.current
    Row(modifier = modifier.clickable { onCardClick(status) }) {
        ProfileImage(imageUrl = imageUrl, contentDescription = title, modifier = Modifier.size(avatarSize).clip(CircleShape))
        // weight(1f) lets the text column take whatever width the avatar, status and trailing
        // content leave, which pushes those to the row's ends.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = colors.text, style = titleFontSize)
            // An empty subtitle is left out rather than drawn as a blank line.
            if (subtitle.isNotEmpty()) {
                Text(text = subtitle, color = colors.text, style = subtitleFontSize)
            }
        }
        // The status chip appears only when it has text; it uses the subtitle style within a fixed
        // size.
        if (profileStatusText.isNotEmpty()) {
            Text(text = profileStatusText, modifier = Modifier.size(statusChipSize), color = colors.text, style = subtitleFontSize)
        }
        trailingContent()
    }
}
