package app.chat5

import kotlin.coroutines.CoroutineContext

/**
 * Context key object whose element type is UserJob; it declares no members.
 */
object UserJobKey : CoroutineContext.Key<UserJob> {
}
