/*
 * Builds a collector for results. An Err becomes a StateReducer intent. An Ok first persists
 * enableMatch through updateShowMatch and only then hands the view model a LoginStateReducer
 * carrying the same flag.
 */
package app.match

import app.auth.flow.StateReducer
import app.login.LoginStateReducer
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

internal fun MatchEventHandler(
    viewModel: MatchViewModel,
    enableMatch: Boolean
) = FlowCollector<Result<Any>> { result ->
    when (result) {
        is Err -> viewModel.handleIntent(StateReducer(result))
        is Ok -> {
            viewModel.storageRepository.updateShowMatch(enableMatch)
            viewModel.handleIntent(LoginStateReducer(enableMatch))
        }
    }
}
