/*
 * Suspending callback that ignores its scope and asks the held BringIntoViewRequester to bring its
 * whole target into view.
 */
package app.icebreaker

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope

class FlowCollectLambda(val requester: BringIntoViewRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        requester.bringIntoView(null)
    }
}
