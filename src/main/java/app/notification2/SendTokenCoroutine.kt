/*
 * Saves a new messaging token through the service's notifier and logs it, wrapped in a class so
 * the service can launch the work as a coroutine body.
 */
package app.notification2

import app.logging.Logger
import com.welnetix.notification.WelnetixMessagingService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun WelnetixMessagingService.sendTokenToServer(token: String) {
    notifier.saveToken(token)
    // The token is read back after saving, so the log shows what the notifier holds.
    Logger.v("WelnetixMessagingService", "sendRegistrationTokenToServer(${notifier.getToken()})")
}

/** [sendTokenToServer] as the service starts it (its third argument is the compiled form's completion). */
internal class SendTokenCoroutine(
    private val service: WelnetixMessagingService,
    private val token: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.sendTokenToServer(token)
}
