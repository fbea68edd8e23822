/*
 * Callback that receives a collector and a nullable Throwable, ignores both, and sends
 * FlagCopier(false, 6) to the view model.
 */
package app.notification

import app.auth.flow.FlagCopier
import kotlinx.coroutines.flow.FlowCollector

class StopLoadingCoroutine(val viewModel: NotificationsViewModel) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Throwable?) {
        viewModel.emit(FlagCopier(false, 6))
    }
}
