/*
 * Refreshes the own profile. It wraps a ProfileByIdLambda for the state's current userId in a flow
 * and applies an AuthRetryPolicy to it. The flow is then chained with SocialRefreshCollector and
 * SocialRefreshError and collected into a SocialEventHandler. The shouldInvalidateCache flag goes
 * to both the collector and the error stage.
 */
package app.profile

import app.account.ProfileByIdLambda
import auth.AuthRetryPolicy
import flow.FlowBuilder
import flow.FlowBuffer
import flow.FlowCombiner
import flow.FlowCatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UserSyncCoroutine(
    completion: Continuation<*>?,
    private val shouldInvalidateCache: Boolean,
    private val viewModel: ProfileViewModel,
) : SuspendedLambda<Unit>(
    2,
    completion
) {
    override suspend fun invokeSuspend() {
        var catcher =
            FlowBuilder(
                ProfileByIdLambda(
                    viewModel.ownProfileUseCase,
                    viewModel.state.value.userId,
                    null
                )
            )
        var buffer =
            FlowBuffer(
                catcher,
                AuthRetryPolicy(3, 28, null)
            )
        var collector = SocialRefreshCollector(
            null,
            shouldInvalidateCache,
            viewModel
        )
        var combiner = FlowCombiner(collector, buffer)
        var error = SocialRefreshError(
            null,
            shouldInvalidateCache,
            viewModel
        )
        // Nothing runs until this collect. The error stage wraps the whole combined chain, so it
        // sits outside the retry and the collector.
        FlowCatcher(combiner, error).collect(
            SocialEventHandler(viewModel, 6)
        )
    }

    override suspend operator fun invoke(
        coroutine: CoroutineScope
    ): Any? {
        var obj = invokeSuspend()
        return obj
    }
}
