package app.notification2

import com.welnetix.notification.WelnetixMessagingService

/**
 * Tracks the screen first and only then sends PageSource(true), keeping that order.
 */
internal suspend fun WelnetixMessagingService.retryConfigSync() {
    tokenStore.value.trackScreen("Screen", ScreenSource(true))
    tokenStore.value.send(PageSource(true))
}
