package app.notification2

import com.welnetix.notification.WelnetixMessagingService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a single PageSource(true) through the token store.
 */
internal suspend fun WelnetixMessagingService.syncConfig() {
    tokenStore.send(PageSource(true))
}

/** [syncConfig] as the service starts it (its second argument is the compiled form's completion). */
internal class ConfigSyncCoroutine(
    private val service: WelnetixMessagingService,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.syncConfig()
}
