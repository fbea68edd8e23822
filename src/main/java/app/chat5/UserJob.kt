/*
 * A CompletableJob that forwards to a delegate, but wraps each attaching child in a UserChildJob
 * tagged with the user id current at attach time. The context methods use the interface defaults,
 * so context lookups see this wrapper rather than the delegate.
 */
package app.chat5

import app.chat.ui.taggedLogger
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class UserJob(
    private val delegate: CompletableJob,
    private val getUserId: () -> String
) : CompletableJob by delegate {

    private val scope = taggedLogger(this, "Chat:UserJob")

    override fun attachChild(child: ChildJob): ChildHandle {
        // Wrap the child with the current user context
        val currentUserId = getUserId()
        val wrappedChild = UserChildJob(currentUserId, child)
        return delegate.attachChild(wrappedChild)
    }

    // Context lookups resolve against this job itself rather than the delegate
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // For the Job key the default returns this wrapper, so coroutines started in this context
        // attach to it and get wrapped.
        return super<CompletableJob>.get(key)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return super<CompletableJob>.fold(initial, operation)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super<CompletableJob>.minusKey(key)
    }

    override fun toString(): String {
        // getUserId is called on every toString, so the text shows the current id.
        return "UserJob(userId=${getUserId()})"
    }
}
