/*
 * Coroutine body that emits an OpenChatScreen event for userId through the view model. invoke runs
 * invokeSuspend and returns its result, and the scope argument is unused.
 */
package app.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SendRequestCoroutine(
    completion: Continuation<*>?,
    private val viewModel: ProfileViewModel,
    private val userId: String
) : SuspendedLambda<Unit>(2, completion) {
    override suspend fun invokeSuspend() {
        viewModel.emitValue(OpenChatScreen(userId))
    }

    override suspend operator fun invoke(coroutine: CoroutineScope): Any? {
        var obj = invokeSuspend()
        return obj
    }
}
