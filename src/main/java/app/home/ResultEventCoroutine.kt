/*
 * Sends a screen route to the navigator of the matching tab: thread routes to the feed tab,
 * profile routes to the profile tab, message routes to the chat tab. Each navigator is nullable,
 * so when a tab has none, the call does nothing.
 */
package app.home

import app.chat.messages.MessageActions
import app.feed5.PostActions
import app.feed7.ChatTab
import app.feed7.FeedTab
import app.feed7.ProfileTab
import app.profile.CreatePostScreen

fun ResultEventCoroutine(
    event: ScreenRoute
){
    // Any ScreenRoute that is not one of these three cases falls through with no effect.
    when (event) {
        is OpenThreadScreen -> FeedTab.navigator?.push(
            PostActions(
                event.feedId
            )
        )
        is OpenProfileScreen -> ProfileTab.navigator?.push(
            CreatePostScreen(
                event.userId
            )
        )
        is OpenMessageScreen -> {
            val current = ChatTab.navigator?.current
            // A new MessageActions screen is pushed only when the chat tab's top screen is not a
            // MessageActions screen keyed by this channel id. For example, if channel "7" is open
            // and the route asks for "9", a screen for "9" is pushed.
            if (current is MessageActions &&
                (ChatTab.navigator?.current?.key == event.channelId)
            ) {
                ChatTab.navigator?.apply {
                    val screen = MessageActions(event.channelId)
                    if (this.current !is MessageActions) {
                        push(screen)
                    }
                }
            } else
                ChatTab.navigator?.push(
                    MessageActions(
                        event.channelId
                    )
                )
        }
    }
}
