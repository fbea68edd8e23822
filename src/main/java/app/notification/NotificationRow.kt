/*
 * Turns a NotificationDto into the row's texts and taps. Extension properties read the first
 * activity of the response, and the composables send taps through untyped callbacks that take the
 * DTO's fields or an intent such as ClickOnProfileIcon.
 */
package app.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.theme.AppTypography
import app.dto5.NotificationDto
import friends.FriendRequestAction

/*
 * The pieces the notification row (NotificationComposable's NotificationItem) names beside its own:
 * the notification's text, a friend request's answers, the sender's tap, and what the row reads of
 * the feed reaction behind a comment or reaction notification (its response's first activity).
 */

/** The kind of the feed reaction behind the notification (a reaction's badge reads it). */
val NotificationDto.reactionType: String
    get() = response?.json?.firstOrNull()?.generic?.kind.orEmpty()

/** The post the feed reaction behind the notification was made on; null for other notifications. */
val NotificationDto.targetId: String?
    get() = response?.json?.firstOrNull()?.generic?.activityId

/** A tap on the sender's picture opens the sender's profile. */
fun onProfileClick(dto: NotificationDto, callback: (Any?) -> Unit) {
    // Without actionBy the tap does nothing. NotificationsViewModel turns ClickOnProfileIcon into
    // OpenUserProfile.
    dto.actionBy?.let { callback(ClickOnProfileIcon(it)) }
}

/** The notification's text; a tap opens the post behind it (the click class NotificationClickLambda). */
@Composable
fun NotificationClickLambda(dto: NotificationDto, highlighted: Boolean, callback: (Any?) -> Unit) {
    // Shows the body first, then the header, then empty text.
    Text(
        text = dto.messageBody ?: dto.messageHeader.orEmpty(),
        modifier = Modifier.clickable(onClick = NotificationClickLambda(dto, callback)),
        color = MaterialTheme.colorScheme.primary,
        style = AppTypography.body
    )
}

/**
 * A friend request's text and, while it waits for this user ("Pending"), its answers; [callback]
 * takes (user id, status, action), as FriendRequestLambda reads them. Once answered, its status.
 */
@Composable
fun FriendRequestActions(dto: NotificationDto, highlighted: Boolean, callback: (Any?, Any?, Any?) -> Unit) {
    // The text gets a callback that ignores its argument, so tapping a friend request's text sends
    // nothing on.
    NotificationClickLambda(dto, highlighted) {}
    val userId = dto.actionBy
    // An exact, case-sensitive match. A pending request without actionBy shows no buttons and
    // falls through, printing Pending as its status.
    if (dto.friendStatus == "Pending" && userId != null) {
        Row {
            // Both answers pass the sender's id and the current status; only the action differs.
            TextButton(onClick = { callback(userId, dto.friendStatus, FriendRequestAction.ACCEPT) }) { Text("Accept") }
            TextButton(onClick = { callback(userId, dto.friendStatus, FriendRequestAction.DECLINE) }) { Text("Decline") }
        }
    } else if (dto.friendStatus != null) {
        // Any other non-null status is shown as it stands; a null status shows nothing below the
        // text.
        Text(text = dto.friendStatus, style = AppTypography.body)
    }
}

/** NotificationComposable's kind 1, which none of its constructors selects: the options it offers stand nowhere, so it shows none. */
@Composable
fun FilterRow(onSelect: (Any?) -> Unit) {
}
