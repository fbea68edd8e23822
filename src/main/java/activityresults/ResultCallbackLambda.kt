/*
 * Receives the update flow's ActivityResult and returns Unit without reading it, so the result
 * code and data never reach app state.
 */
package activityresults

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * MainActivity's callback for the in-app update flow's result (kind 8). The update either runs or
 * is declined in Play's own screen, so the app has nothing to do with the answer.
 */
class ResultCallbackLambda(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = Unit
}
