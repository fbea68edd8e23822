/*
 * Dispatches one editor event against the view model. Saving launches a coroutine that runs the
 * add use case as a retried flow, while dismiss and text-entry events are reduced straight into
 * state.
 */
package app.icebreaker

import app.auth.flow.FlagCopier
import app.auth.flow.SuspendRouter
import app.filter.ActionFactory
import app.ipc.CoroutineLauncher
import app.account2.RetryOptions as RetryPolicy
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EffectHandlerCoroutine(private val effect: Event, private val viewModel: IceBreakerViewModel) {


	suspend fun handle() {
		when (effect) {
			is ClickOnSave -> {
				CoroutineLauncher.launch(viewModel) {
					val iceBreakerId = effect.iceBreakerId
					val enteredText = effect.prompt
					// Only a zero-length prompt skips the use case; whitespace-only text is still
					// sent.
					if (enteredText.isEmpty()) {
						viewModel.reduceState(ActionFactory(1))
					} else {
						val addIceBreaker = viewModel.addIceBreakerUseCase
						addIceBreaker.addIceBreaker(
								iceBreakerId,
								enteredText,
								effect.order
						)
								.retryWhen(RetryPolicy(3, 29, null))
								.onStart {
									// The flag is reduced true on start and false on completion,
									// which runs after success, failure or cancellation.
									viewModel.reduceState(FlagCopier(true, 1))
								}
								.onCompletion {
									viewModel.reduceState(FlagCopier(false, 1))
								}
								.collect(SuspendRouter(viewModel, 1))
					}
				}
			}
			is Event.DismissEditor -> viewModel.reduceState(EventCoroutine(effect, 1))
			is OnTextEntered -> viewModel.reduceState(EventCoroutine(effect, 0))
		}

	}

}
