/*
 * Submits the username held in state to the save use case and routes the outcome. An Err result
 * updates state through ChatStateMappers and StateReducer, while an Ok result emits
 * OpenChoosePreferencesScreen for navigation. A loading flag is raised when the flow starts and
 * dropped if the flow still throws after retries.
 */
package app.chooseusername

import app.account2.RetryOptions as AuthRetryPolicy
import app.auth.flow.FlagCopier
import app.auth.flow.StateReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen as retry
import app.imagepicker.events.ChatStateMappers
import result.Err
import result.Ok

public class SetUsernameLambda internal constructor(
  private val viewModel: ChooseUsernameViewModel,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // This reduction runs before the request, so it applies even if the flow never emits.
    viewModel.reduceState(ChatStateMappers(10))
    // There is no delay here, so the save starts at once.
    viewModel.setUsernameUseCase(viewModel.state.value.username)
      .retry(AuthRetryPolicy(3, 23, null))
      .onStart { viewModel.reduceState(FlagCopier(true, 10)) }
      .catch { viewModel.reduceState(FlagCopier(false, 10)) }
      .collect { result ->
        when (result) {
          is Err<*> -> {
            viewModel.reduceState(ChatStateMappers(11))
            viewModel.reduceState(StateReducer(result, 19))
          }

          is Ok<*> -> viewModel.emitValue(OpenChoosePreferencesScreen)
        }
      }
  }
}
