/*
 * Draws the social actions for a post or comment owner, chosen by the currentFragment string.
 * SocialActionContent shows at most one control: nothing, the address section, a chat button, or a
 * single styled button. SocialActionContentItem builds a scrolling menu of bordered text rows for
 * delete, report, friend and chat actions. Neither function holds its own state. Clicks are routed
 * to the callbacks passed in, or they flip the MutableState flags they are given.
 */
package app.chat.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.chat.theme.AccentDark
import app.chat.theme.AccentLight
import app.chat.theme.ButtonTextStyle
import app.chat.theme.ContrastDark
import app.chat.theme.ContrastLight
import app.chat.theme.HighlightDark
import app.chat.theme.HighlightLight
import app.chat.theme.PendingText
import app.chat.ui.AddressSection
import ui.RoundedButton
import ui.displayLabel

/**
 * Matches "PROCESSING", "Me" and "Friends" against the raw string. Any other value is mapped
 * through displayLabel, and the label alone decides the style and the click action. userAddress is
 * read only as a remember key.
 */
@Composable
fun SocialActionContent(
    currentFragment: String,
    isOp: Boolean,
    userAddress: String,
    useValue: Boolean,
    reactionNames: Boolean,
    goToReport: () -> Unit,
    addFriend: () -> Unit,
    unfriend: () -> Unit,
    startChat: () -> Unit,
    isFollowingActions: MutableState<Boolean>
) {
    when (currentFragment) {
        "PROCESSING" -> {
            // Nothing is shown while the request is processing.
        }

        "Me" -> {
            // The toggle lambda is rebuilt only when userAddress changes. Each call flips
            // isFollowingActions.
            if (isOp) {
                AddressSection(
                    remember(userAddress) {
                        { isFollowingActions.value = !isFollowingActions.value }
                    }
                )
            }
        }

        "Friends" -> {
            // Remembering on startChat keeps the same click lambda across recompositions while the
            // callback is unchanged.
            RoundedButton(
                text = "Chat",
                textStyle = ButtonTextStyle.copy(color = MaterialTheme.colorScheme.primary),
                height = 30.dp,
                backgroundColor = if (useValue) AccentDark else AccentLight,
                borderColor = Color.Transparent,
                modifier = Modifier,
                horizontalPadding = 0.dp,
                cornerRadius = 20.dp,
                onClick = remember(startChat) { { startChat() } }
            )
        }

        else -> {
            // Labels "Add friend" and "Pending" get an outlined style with a transparent fill;
            // every other label gets a filled contrast button.
            val isFriendAction = listOf(
                "Add friend",
                "Pending"
            ).contains(displayLabel(currentFragment))
            // For filled buttons, useValue true gives ContrastLight and false gives ContrastDark.
            val backgroundColor = if (isFriendAction) {
                Color.Transparent
            } else if (useValue) {
                ContrastLight
            } else {
                ContrastDark
            }
            // The nested if inverts useValue for friend actions. Non-friend with useValue true
            // gives ContrastDark over a ContrastLight fill. A friend action with useValue true
            // gives ContrastLight.
            val contentColor = if (if (isFriendAction) !useValue else useValue) ContrastDark else ContrastLight
            val label = displayLabel(currentFragment)
            // "Pending" is tinted PendingText, and "Add friend" uses the theme primary. Filled
            // buttons take the contrast colour opposite their fill, the same as contentColor.
            val textColor = if (isFriendAction) {
                if (displayLabel(currentFragment).equals("Pending")) {
                    PendingText
                } else {
                    MaterialTheme.colorScheme.primary
                }
            } else {
                if (useValue) ContrastDark else ContrastLight
            }
            val borderColor = if (isFriendAction) {
                if (useValue) AccentDark else AccentLight
            } else {
                Color.Transparent
            }
            // The label is resolved at click time, so "Add friend" calls addFriend and "Pending"
            // calls unfriend. Any other label, including unrecognised ones, calls goToReport.
            val onClick = remember(currentFragment, goToReport, addFriend, unfriend) {
                {
                    when (displayLabel(currentFragment)) {
                        "Add friend" -> addFriend()
                        "Pending" -> unfriend()
                        else -> goToReport()
                    }
                }
            }
            // The same colour is passed for the normal and pressed backgrounds. reactionNames is
            // forwarded as darkTheme.
            RoundedButton(
                text = label,
                textStyle = ButtonTextStyle.copy(color = textColor),
                height = 30.dp,
                showBorder = true,
                backgroundColor = backgroundColor,
                pressedBackgroundColor = backgroundColor,
                contentColor = contentColor,
                borderColor = borderColor,
                modifier = Modifier,
                horizontalPadding = 0.dp,
                cornerRadius = 20.dp,
                darkTheme = reactionNames,
                onClick = onClick
            )
        }
    }

}

/**
 * Here useValue picks "post" or "comment" wording. Fragment checks compare the raw
 * currentFragment, not displayLabel. Owners see only the delete row. Other users see report, then
 * friend and chat rows depending on the fragment.
 */
@Composable
fun SocialActionContentItem(
    currentFragment: String,
    isOp: Boolean,
    useValue: Boolean,
    reactionNames: Boolean,
    goToReport: () -> Unit,
    addFriend: () -> Unit,
    unfriend: () -> Unit,
    setMenuExpanded: (Boolean) -> Unit,
    startChat: () -> Unit,
    showDeleteDialog: MutableState<Boolean>
) {
    // Scrolling lets the menu fit when its rows are taller than the space given.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        if (isOp) {
            // Each row applies border before clip and clickable, then inner padding. This keeps
            // the press feedback inside the rounded shape and makes the padded area part of the
            // click target. This row only raises showDeleteDialog and leaves the menu open.
            Text(
                if (useValue) "Delete post" else "Delete comment",
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, if (reactionNames) HighlightDark else HighlightLight, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(onClick = remember { { showDeleteDialog.value = true } })
                    .padding(11.dp),
                color = MaterialTheme.colorScheme.primary,
                style = ButtonTextStyle.copy(textAlign = TextAlign.Center)
            )
        } else {
            // Report calls goToReport without calling setMenuExpanded.
            Text(
                if (useValue) "Report post" else "Report comment",
                modifier = Modifier
                    .padding(top = 6.dp)
                    .fillMaxWidth()
                    .border(1.dp, if (reactionNames) AccentDark else AccentLight, RoundedCornerShape(12.dp))
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(onClick = remember(goToReport) { { goToReport() } })
                    .padding(11.dp),
                color = MaterialTheme.colorScheme.primary,
                style = ButtonTextStyle.copy(textAlign = TextAlign.Center)
            )
            // The friend row is hidden while a request is pending or has been received. "Friends"
            // shows "Unfriend", and any other fragment shows "Add friend".
            if (currentFragment !in listOf("Friend Request Received", "Pending")) {
                val addFriendValue = if (currentFragment == "Friends") "Unfriend" else "Add friend"
                Text(
                    addFriendValue,
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .border(1.dp, if (reactionNames) AccentDark else AccentLight, RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = remember(currentFragment, addFriend, unfriend, setMenuExpanded) {
                            {
                                // The action runs first, then the menu collapses through
                                // setMenuExpanded(false).
                                if (currentFragment == "Friends") {
                                    unfriend()
                                } else {
                                    addFriend()
                                }
                                setMenuExpanded(false)
                            }
                        })
                        .padding(11.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = ButtonTextStyle.copy(textAlign = TextAlign.Center)
                )
            }

            // Only an existing friend gets the chat row, which also collapses the menu after
            // startChat.
            if (currentFragment == "Friends") {
                Text(
                    "Start a chat",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .border(1.dp, if (reactionNames) HighlightDark else HighlightLight, RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                        .clickable(onClick = remember(startChat, setMenuExpanded) {
                            {
                                startChat()
                                setMenuExpanded(false)
                            }
                        })
                        .padding(11.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = ButtonTextStyle.copy(textAlign = TextAlign.Center)
                )
            }

        }
    }
}
