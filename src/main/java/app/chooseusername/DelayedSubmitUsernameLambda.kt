/*
 * Runs a debounced availability check. After a one-second pause it reads whatever username is in
 * state at that moment and streams the check's result into the view model through a series of
 * reducers. A loading flag is raised when the flow starts and cleared on failure or on each
 * result.
 */
package app.chooseusername

import app.account2.RetryOptions as AuthRetryPolicy
import app.auth.flow.FlagCopier
import app.auth.flow.StateReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen as retry
import kotlinx.coroutines.delay
import app.imagepicker.events.ChatStateMappers

public class DelayedSubmitUsernameLambda internal constructor(
  private val viewModel: ChooseUsernameViewModel,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // The wait comes before reading state, so typing during the pause is included in the check.
    delay(1000)
    viewModel.reduceState(ChatStateMappers(12))
    // Errors reach catch only once the retry policy gives up; catch then clears the flag and ends
    // the flow without rethrowing.
    viewModel.usernameAvailabilityUseCase(viewModel.state.value.username)
      .retry(AuthRetryPolicy(3, 24, null))
      .onStart { viewModel.reduceState(FlagCopier(true, 11)) }
      .catch { viewModel.reduceState(FlagCopier(false, 11)) }
      .collect { result ->
        // The check is over: its loading flag clears (only a failure cleared it, so a free name kept Continue off).
        viewModel.reduceState(FlagCopier(false, 11))
        // The three reducers run in order, each seeing the state left by the one before.
        viewModel.reduceState(StateReducer(result, 20))
        viewModel.reduceState(StateReducer(result, 21))
        viewModel.reduceState(StateReducer(result, 22))
      }
  }
}
