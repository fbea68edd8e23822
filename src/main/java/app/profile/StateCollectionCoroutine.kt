/*
 * Collects the view model's blocked-users result, wrapped by FlowCombiner and then FlowCatcher,
 * into a SocialEventHandler of variant 5 bound to the same view model.
 */
package app.profile

import app.flow.FlowCatcher
import app.flow.FlowCombiner
import kotlinx.coroutines.CoroutineScope

class StateCollectionCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun CoroutineScope.invoke(): Unit {
        val blockedUsers = viewModel.getBlockedUserUseCase.execute()
        val filtered = FlowCombiner(SuspendNavigateLambda(null), blockedUsers)
        val collector = FlowCatcher(filtered, SuspendTimeoutLambda(null))
        val eventHandler = SocialEventHandler(viewModel, 5)
        collector.collect(eventHandler)
    }
}
