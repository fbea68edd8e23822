/*
 * Passes FlagCopier(true, 18) to the repository's updateState and does nothing else.
 */
package app.auth

import app.auth.flow.FlagCopier
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.LoadingSuspendLambda(repository: VerifyCodeViewModel) {
    repository.updateState(FlagCopier(true, 18))
}
