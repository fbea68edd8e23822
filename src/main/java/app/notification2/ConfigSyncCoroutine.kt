package app.notification2

import com.welnetix.notification.WelnetixMessagingService

/**
 * Sends a single PageSource(true) through the token store.
 */
internal suspend fun WelnetixMessagingService.syncConfig() {
    tokenStore.value.send(PageSource(true))
}
