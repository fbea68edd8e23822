package app.notification2

import app.logging.Logger
import com.welnetix.notification.WelnetixMessagingService

/**
 * The token is saved before it is read back, so the log shows the stored value.
 */
internal suspend fun WelnetixMessagingService.sendTokenToServer(token: String) {
    notifier.value.saveToken(token)
    Logger.v("WelnetixMessagingService", "sendRegistrationTokenToServer(${notifier.value.getToken()})")
}
