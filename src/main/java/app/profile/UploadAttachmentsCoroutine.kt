/*
 * Coroutine body that starts a chat channel with the user named by a ClickOnChat event. It reads
 * the current user id from storage, builds the member list and enqueues a channel creation call
 * whose result goes to a ReportActionHandler. The event must be a ClickOnChat, or the cast throws.
 */
package app.profile

import app.chat3.ResumeCountLambda
import app.main.callbacks.ResultCallbackAdapter
import app.ipc.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

class UploadAttachmentsCoroutine(
    private val event: SocialAction,
    private val viewModel: ProfileViewModel,
    completion: Continuation<*>?
) : SuspendedLambda<Unit>(2, completion) {
    override suspend fun invokeSuspend() {
        var client = viewModel.chatClient
        var otherMembers = arrayListOf((event as ClickOnChat).userId)
        var callback = ReportActionHandler(viewModel, 2)
        // The current user id is read through CoroutineLauncher.runBlocking before the members are
        // built. It may be null, and it is still placed first in the list.
        var currentUserId = CoroutineLauncher.runBlocking(
            EmptyCoroutineContext,
            ResumeCountLambda(
                viewModel.storageRepository,
                null
            )
        ) as String?
        var members = mutableListOf(currentUserId)
        // Members are the current user followed by the chat target, for example [me, target].
        members.addAll(otherMembers)
        var call = client.createChannel(
            "messaging",
            "",
            members,
            emptyMap()
        )
        call.enqueue(ResultCallbackAdapter(1, callback))
    }

    override suspend operator fun invoke(
        coroutine: CoroutineScope
    ): Any? {
        invokeSuspend()
        // Returns Unit whatever invokeSuspend produces.
        return Unit
    }
}
