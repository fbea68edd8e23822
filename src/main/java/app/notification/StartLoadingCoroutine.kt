/*
 * Flow callback that ignores its collector and sends FlagCopier(true, 6) through the view model's
 * emit.
 */
package app.notification

import app.auth.flow.FlagCopier
import kotlinx.coroutines.flow.FlowCollector

class StartLoadingCoroutine(val viewModel: NotificationsViewModel) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        viewModel.emit(FlagCopier(true, 6))
    }
}
