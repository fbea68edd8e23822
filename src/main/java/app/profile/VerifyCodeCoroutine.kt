/*
 * Sets up the profile screen and then listens for screen results. If targetUserId is set and
 * differs from the stored id, state is reduced with a ReportActionHandler. Otherwise state is
 * reduced with the stored id as a ProfileField. Afterwards it launches state collection, clears
 * loading and the message, and collects the screenResultProvider state flow.
 */
package app.profile

import app.account2.UserStorageAdapter
import app.ipc.CoroutineLauncher
import fields.ProfileField
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class VerifyCodeCoroutine(
    completion: Continuation<*>?,
    private val code: ProfileViewModel
) : SuspendedLambda<Unit>(
    2,
    completion
) {
    override suspend fun invokeSuspend() {
        val userId = code.targetUserId
        var didUserIdMismatch = false
        // A null or empty targetUserId is treated like a match, so the stored id is used. A target
        // of "42" with stored id 42 also takes the stored-id path.
        if (!userId.isNullOrEmpty()) {
            val storage = (code.storageRepository as UserStorageAdapter).userStorage
            if (userId != storage.readId().toString()) {
                code.reduceState(ReportActionHandler(code, 0))
                didUserIdMismatch = true
            }
        }
        if (!didUserIdMismatch) {
            val storage = (code.storageRepository as UserStorageAdapter).userStorage
            code.reduceState(ProfileField(storage.readId().toString(), 5))
        }
        // State collection is launched as its own coroutine before the final collect, which
        // suspends this body.
        CoroutineLauncher.launch(code, block = StateCollectionCoroutine(null, code))
        code.setLoading(false)
        code.sendMessage(null)
        FlowWrapper(
            code.screenResultProvider.stateFlow
        ).collect(SocialEventHandler(code, 0))
    }

    override suspend operator fun invoke(
        coroutine: CoroutineScope
    ): Any? {
        var obj = invokeSuspend()
        return obj
    }
}
