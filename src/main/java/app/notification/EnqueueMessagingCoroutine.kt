/*
 * Coroutine body that sends a "messaging" request whose argument list holds a value read from the
 * storage repository, followed by the target's item id as a string. The call is enqueued with a
 * ResultCallbackAdapter wrapping DispatchLambda(viewModel, 4), so the result is handled by that
 * callback rather than returned here.
 */
package app.notification

import app.chat.actions.DispatchLambda
import app.chat3.ResumeCountLambda
import app.ipc.CoroutineLauncher
import app.main.callbacks.ResultCallbackAdapter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

class EnqueueMessagingCoroutine(val viewModel: NotificationsViewModel, val target: ItemEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val leading = arrayOfNulls<String>(1)
        val client = viewModel.client
        val storageRepository = viewModel.storageRepository
        // target must be an ItemIdEvent; any other ItemEvent throws ClassCastException here. For
        // an item id of 42, args become [stored value, "42"].
        val ids = arrayListOf((target as ItemIdEvent).itemId.toString())
        val onResult = DispatchLambda(viewModel, 4)
        val readStored = ResumeCountLambda(storageRepository)
        // the stored value is read synchronously and sent ahead of the item id
        leading[0] = CoroutineLauncher.runBlocking(EmptyCoroutineContext, readStored) as String
        val args = ArrayList<String?>(leading.asList())
        args.addAll(ids)
        client.send("messaging", "", args, emptyMap()).enqueue(ResultCallbackAdapter(1, onResult))
    }
}
