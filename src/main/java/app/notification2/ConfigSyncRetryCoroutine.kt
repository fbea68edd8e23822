package app.notification2

import com.welnetix.notification.WelnetixMessagingService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks the screen first and only then sends PageSource(true), keeping that order.
 */
internal suspend fun WelnetixMessagingService.retryConfigSync() {
    tokenStore.trackScreen("Screen", ScreenSource(true))
    tokenStore.send(PageSource(true))
}

/** [retryConfigSync] as the service starts it (its second argument is the compiled form's completion). */
internal class ConfigSyncRetryCoroutine(
    private val service: WelnetixMessagingService,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.retryConfigSync()
}
