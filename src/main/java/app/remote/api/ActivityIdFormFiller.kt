/*
 * Fills a Ktor form for an activity: it picks one of four coroutine types by classId, hands the
 * form and SocialApi to it through CoroutineLauncher, then appends targetId under activity_id.
 */
package app.remote.api

import app.ipc.CoroutineLauncher
import io.ktor.client.request.forms.FormBuilder

class ActivityIdFormFiller(
    private val targetId: String,
    private val socialApi: SocialApi,
    private val classId: Int
) : (FormBuilder) -> Unit {

    override fun invoke(form: FormBuilder) {
        // classId selects the activity kind: 0 post, 1 comment, 2 comment reply, otherwise reaction
        when (classId) {
            0 -> CoroutineLauncher.launchInExceptionCatchingScope(PostIdFormCoroutine(form, socialApi, null))
            1 -> CoroutineLauncher.launchInExceptionCatchingScope(CommentIdFormCoroutine(form, socialApi, null))
            2 -> CoroutineLauncher.launchInExceptionCatchingScope(CommentReplyIdFormCoroutine(form, socialApi, null))
            else -> CoroutineLauncher.launchInExceptionCatchingScope(ArrangementSpec(form, socialApi, null))
        }
        // This runs after the launch call returns, whichever branch was taken; classId 7, for
        // example, falls to the else branch and still gets activity_id.
        form.append("activity_id", targetId)
    }
}
