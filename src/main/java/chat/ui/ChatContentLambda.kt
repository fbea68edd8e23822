/*
 * Renders one of four pieces of chat and home UI from a single composable function object, chosen
 * by the integer `kind` fixed at construction. Each instance carries five untyped slots, and
 * `invoke` casts them to the types its branch expects, so a constructor and kind must be paired
 * with the argument the caller passes as `p0`. Kind 0 starts a layout effect and hands a state
 * value to caller-supplied content. Kind 1 draws a channel header, kind 2 draws one message row
 * with its reactions, and every other kind builds the home scaffold with tabs, back handling and a
 * bottom bar.
 */
package chat.ui

import android.content.Context
import android.text.format.DateUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.welnetix.R
import io.getstream.chat.android.models.User
import java.util.Date
import app.analytics.ScreenResultProvider
import app.chat.layout.ChatLayoutConfig
import app.chat.messages.ChannelAvatar
import app.chat.messages.GroupInfoNavigationAction
import app.chat.messages.MessageAction
import app.chat.messages.MessageActionBase
import app.chat.messages.MessageItemContent
import app.chat.messages.MessageListItem
import app.chat.messages.MessageListItemMessage
import chat.ui.state.MessageListViewModel
import app.chat.messages.MessageReactions
import app.chat.messages.ReactionsClickHandler
import app.chat.messages.ShowReactionUsersAction
import app.chat.messages.channelName
import app.chat.ui.Avatar
import app.chat.ui.MessageBubble
import app.chat.ui.Timestamp
import app.chat.ui.initials
import app.home.HomeBottomBar
import app.home.HomeScreen
import app.home.HomeScreenState
import app.home.HomeTabContent
import app.home.MainViewModel
import app.home.TabBackAction
import app.home.TabSelectionEffect
import app.navigation.AppNavigator
import com.welnetix.ui.theme.LocalAppColors
import app.store.LocalAppDimens
import app.sync2.TabNavigatorHolder
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import app.ui.components.noRippleClickable

/**
 * Holds the branch selector and five slots whose meaning depends on `kind`; the secondary
 * constructors are the only public way to fill them.
 */
class ChatContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : @Composable (Any?) -> Unit {

    /**
     * Fixes kind 0: `first` is the effect key, `second` and `third` feed the layout effect,
     * `fourth` is the content lambda and `fifth` holds the value passed to it.
     */
    constructor(
        first: Any?,
        second: ChatContentState,
        third: ChatLayoutConfig,
        changed: Int,
        fourth: @Composable BoxWithConstraintsScope.(ChatContentValue) -> Unit,
        fifth: MutableState<*>
    ) : this(0, first, second, third, fourth, fifth)

    /**
     * Used for kinds 1 and 2; although `fifth` is declared before `fourth`, each argument lands in
     * the slot of its own name, and `kind` is stored unchecked.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fifth: MutableState<*>,
        fourth: MutableState<*>,
        kind: Int
    ) : this(kind, first, second, third, fourth, fifth)

    /**
     * Fixes kind 3, which falls to the `else` branch; any `kind` other than 0, 1 or 2 reaches that
     * branch too.
     */
    constructor(
        first: MainViewModel,
        second: Context,
        third: HomeScreenState,
        fourth: HomeScreen,
        fifth: ScreenResultProvider
    ) : this(3, first, second, third, fourth, fifth)

    /**
     * `p0` is the receiver scope of the caller: a `BoxWithConstraintsScope` for kind 0, a
     * `RowScope` for kind 1, ignored for kind 2, and a `TabNavigatorHolder` otherwise. A
     * mismatched slot or argument throws `ClassCastException` at the cast.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p0: Any?) {
        // Dispatches purely on the stored kind, so one class serves as several distinct composable
        // lambdas.
        when (this.kind) {
            0 -> {
                val boxWithConstraintsScope = p0 as BoxWithConstraintsScope
                val contentState = this.second as ChatContentState
                val layoutConfig = this.third as ChatLayoutConfig

                // The third argument is the effect block; it is cancelled and relaunched whenever
                // `first` or `contentState` changes, not when the box constraints change.
                LaunchedEffect(
                    this.first,
                    contentState,
                    ChatContentEffect(contentState, boxWithConstraintsScope, layoutConfig)
                )

                // Reading `.value` during composition subscribes this branch, so an update to the
                // state recomposes the content with the new value.
                val value = (this.fifth as MutableState<ChatContentValue>).value

                (this.fourth as @Composable BoxWithConstraintsScope.(ChatContentValue) -> Unit)
                    .invoke(boxWithConstraintsScope, value)
            }
            // The `RowScope` receiver is needed for `Modifier.weight`, which lets the header take
            // the row's remaining width.
            1 -> with(p0 as RowScope) {
                val messageListViewModel = this@ChatContentLambda.first as MessageListViewModel
                // The other participant may be null, which suppresses the subtitle in a two-member
                // channel.
                val user = this@ChatContentLambda.third as User?
                val currentUserState = this@ChatContentLambda.fourth as State<User?>

                // Header: channel avatar, channel name and presence status
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClickable(
                            GroupInfoNavigationAction(
                                messageListViewModel,
                                this@ChatContentLambda.second as AppNavigator,
                                user,
                                this@ChatContentLambda.fifth as MutableState<*>,
                                1
                            )
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar and the title both take the current user from `fourth`, so they
                    // update when that state changes.
                    ChannelAvatar(messageListViewModel.channel, currentUserState.value, Modifier.size(36.dp))

                    Column(modifier = Modifier.padding(start = 5.dp)) {
                        Text(
                            text = channelName(messageListViewModel.channel, currentUserState.value),
                            modifier = Modifier.padding(start = 5.dp, top = 5.dp),
                            color = LocalAppColors.current.textPrimary,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TypeScale.headerTitle
                        )

                        // A channel with exactly two members is treated as a direct chat and shows
                        // the other user's presence; larger channels show a count of online
                        // members.
                        val status: String? = if (messageListViewModel.channel.members.size == 2) {
                            if (user != null && user.online) {
                                "Active now"
                            } else if (user != null) {
                                val context = LocalContext.current
                                if (user.online) {
                                    context.getString(R.string.stream_compose_user_status_online)
                                } else {
                                    // Falls back from last activity to update time to creation
                                    // time; only when all three are null does the subtitle become
                                    // an empty string, which is still rendered.
                                    val lastActive = user.lastActive ?: user.updatedAt ?: user.createdAt
                                    if (lastActive != null) {
                                        // True when the timestamp lies within the last 60,000 ms:
                                        // activity 30 seconds ago yields the "just now" string,
                                        // while 5 minutes ago yields the relative span such as "5
                                        // minutes ago".
                                        if (Date().time - 60000 < lastActive.time) {
                                            context.getString(R.string.stream_compose_user_status_last_seen_just_now)
                                        } else {
                                            context.getString(
                                                R.string.stream_compose_user_status_last_seen,
                                                DateUtils.getRelativeTimeSpanString(lastActive.time).toString()
                                            )
                                        }
                                    } else {
                                        ""
                                    }
                                }
                            } else {
                                // No other user means no subtitle at all, because the `Text` below
                                // is skipped for null.
                                null
                            }
                        } else {
                            // Counts every member, the current user included; for example 3 online
                            // gives "3 Active now", and 0 gives null so nothing is drawn.
                            val onlineCount = messageListViewModel.channel.members.count { it.user.online }
                            if (onlineCount > 0) "$onlineCount Active now" else null
                        }

                        if (status != null) {
                            Text(
                                text = status,
                                modifier = Modifier.padding(start = 5.dp),
                                color = LocalAppColors.current.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TypeScale.headerSubtitle
                            )
                        }
                    }
                }
            }
            // Only message items render; any other `MessageListItem` produces no UI in this
            // branch.
            2 -> {
                val messageListItem = this.first as MessageListItem
                if (messageListItem is MessageListItemMessage) {
                    val message = messageListItem.message
                    // This flag drives padding, bubble colour, reaction visibility, the reply
                    // hint, the avatar and the timestamp, so attachment messages render with less
                    // chrome.
                    val hasAttachments = message.attachments.isNotEmpty()
                    val reactionState = this.fifth as MutableState<*>
                    val messageListViewModel = this.third as MessageListViewModel
                    val messageAction = this.second as MessageActionBase

                    // Own messages are aligned to the end; other users' messages take the `else`
                    // path aligned to the start.
                    if (messageListItem.isMine) {
                        // The column fills the width and is then capped at `messageMaxWidth`, with
                        // end alignment keeping the capped column against the end edge.
                        Column(
                            modifier = Modifier
                                .padding(if (hasAttachments) 0.dp else 8.dp)
                                .then(HorizontalAlignElement(Alignment.End))
                                .fillMaxWidth()
                                .widthIn(max = LocalAppDimens.current.messageMaxWidth),
                            horizontalAlignment = Alignment.End
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // Reactions are hidden while this message is the target of a message action
                                if (!hasAttachments && (messageAction !is MessageAction || messageAction is ShowReactionUsersAction
                                            || message != messageAction.message)
                                ) {
                                    // Reactions also stay visible when the pending action is
                                    // `ShowReactionUsersAction`; the box is shifted 20 dp right
                                    // and 5 dp up and drawn at z-index 1 so it overlaps the bubble
                                    // drawn at z-index 0.
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.Top)
                                            .zIndex(1f)
                                            .offset(20.dp, (-5).dp)
                                    ) {
                                        // The trailing 0 marks this handler as serving an own
                                        // message; the incoming-message handler below passes 1.
                                        MessageReactions(
                                            message,
                                            ReactionsClickHandler(messageListViewModel, message, reactionState, 0)
                                        )
                                    }
                                }

                                // Attachment messages get 7 dp end padding here instead of the 8
                                // dp outer padding text messages receive.
                                Column(
                                    modifier = Modifier
                                        .zIndex(0f)
                                        .padding(end = if (hasAttachments) 7.dp else 0.dp),
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // Corners run top-start, top-end, bottom-end, bottom-start, so
                                    // only the bottom-end corner is square; content mode 1 is used
                                    // for own messages.
                                    MessageBubble(
                                        color = MaterialTheme.colorScheme.primary,
                                        shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 16.dp),
                                        modifier = Modifier.padding(top = if (!hasAttachments) 4.dp else 0.dp),
                                        content = MessageItemContent(1, messageListViewModel, message)
                                    )
                                }
                            }
                        }
                    } else {
                        // Unlike the own-message column, no end alignment element is applied, so
                        // the capped column sits at the start.
                        Column(
                            modifier = Modifier
                                .padding(if (hasAttachments) 0.dp else 8.dp)
                                .fillMaxWidth()
                                .widthIn(max = LocalAppDimens.current.messageMaxWidth),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(verticalAlignment = Alignment.Bottom) {
                                // Avatar and reply hint appear only for messages without
                                // attachments.
                                if (!hasAttachments) {
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        // Reply hint shown while the message is being swiped
                                        if ((this@ChatContentLambda.fourth as FloatState).floatValue > 0f) {
                                            // Shown only while the swipe offset in `fourth` is
                                            // positive; at 0 the hint disappears and the avatar
                                            // sits alone.
                                            Image(
                                                painter = painterResource(R.drawable.stream_compose_ic_reply),
                                                contentDescription = "",
                                                modifier = Modifier.size(18.dp),
                                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                                            )
                                        }
                                        Avatar(message.user.image, message.user.initials, Modifier.size(36.dp))
                                    }
                                }

                                Column(
                                    modifier = Modifier
                                        .padding(start = 7.dp)
                                        .zIndex(0f),
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Attachment messages get a transparent bubble so the
                                    // attachment supplies its own look; otherwise the colour
                                    // follows the system dark-mode setting.
                                    val bubbleColor = if (!hasAttachments) {
                                        if (isSystemInDarkTheme()) ColorPalette.bubbleDark else ColorPalette.bubbleLight
                                    } else {
                                        Color.Transparent
                                    }
                                    // Here the bottom-start corner is square, mirroring the
                                    // own-message bubble, and content mode 3 is used.
                                    MessageBubble(
                                        color = bubbleColor,
                                        shape = RoundedCornerShape(16.dp, 16.dp, 16.dp, 0.dp),
                                        modifier = Modifier.padding(top = if (!hasAttachments) 4.dp else 0.dp),
                                        content = MessageItemContent(3, messageListViewModel, message)
                                    )
                                    // The timestamp uses `updatedAt`, so an edited message shows
                                    // its edit time, and it is omitted for attachment messages.
                                    if (!hasAttachments) {
                                        Timestamp(message.updatedAt, Modifier.padding(top = 5.dp))
                                    }
                                }

                                if (!hasAttachments && (messageAction !is MessageAction || messageAction is ShowReactionUsersAction
                                            || message != messageAction.message)
                                ) {
                                    // Mirrors the own-message reactions: shifted 20 dp left and 5
                                    // dp up, drawn above the bubble.
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.Top)
                                            .zIndex(1f)
                                            .offset((-20).dp, (-5).dp)
                                    ) {
                                        MessageReactions(
                                            message,
                                            ReactionsClickHandler(messageListViewModel, message, reactionState, 1)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Home branch: the tab navigator arrives as the lambda argument, while the view
                // model, context, state, screen and result provider come from the slots.
                val tabNavigatorHolder = p0 as TabNavigatorHolder
                val mainViewModel = this.first as MainViewModel

                // Intercepts system back so it is routed through the tab navigator rather than the
                // default activity behaviour.
                BackHandler(onBack = TabBackAction(tabNavigatorHolder, 17, this.second as Context))

                // Keyed on `selectedTab`, so the selection effect restarts each time the view
                // model's selected tab changes.
                LaunchedEffect(
                    mainViewModel.selectedTab,
                    TabSelectionEffect(mainViewModel, tabNavigatorHolder, this.third as HomeScreenState)
                )

                // Reading this during composition recomposes the scaffold whenever the keyboard
                // opens or closes.
                val imeVisible = WindowInsets.isImeVisible
                // Bottom inset is dropped while the keyboard is open
                val bottomInset = if (imeVisible) {
                    0
                } else {
                    // `getBottom` returns pixels, matching `WindowInsets(bottom = …)`, which also
                    // takes pixels; for example a 48 px navigation bar yields a 48 px bottom
                    // inset.
                    WindowInsets.systemBars.getBottom(LocalDensity.current)
                }

                // Bottom bar and content are function objects; the content receives the keyboard
                // flag so it can adapt while the keyboard is open.
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    bottomBar = HomeBottomBar(
                        this.fourth as HomeScreen,
                        tabNavigatorHolder,
                        this.fifth as ScreenResultProvider,
                        mainViewModel,
                        2
                    ),
                    contentWindowInsets = WindowInsets(bottom = bottomInset),
                    content = HomeTabContent(imeVisible, tabNavigatorHolder)
                )
            }
        }
    }
}
