/*
 * Feeds each Result from a flow into WelcomeViewModel, choosing the handling by the type given at
 * construction. Type 0 stores a success as the pronoun list and marks a failure as UiError.Other
 * with loading stopped. Any other type emits a navigation effect built from the current state
 * text, or records the failure as a form error.
 */
package app.pronouns

import com.welnetix.domain.entity.network.ApiException
import com.welnetix.domain.entity.network.ErrorCode
import kotlinx.coroutines.flow.FlowCollector

class PronounsErrorCollector(
    val type: Int,
    val viewModel: WelcomeViewModel,
) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        when (type) {
            // Success under type 0 casts the payload to List<String> and leaves isLoading as it
            // was.
            0 -> when (value) {
                is Ok -> viewModel.reduceState { copy(pronouns = value.value as List<String>) }
                is Err -> viewModel.reduceState { copy(err = UiError.Other, isLoading = false) }
            }
            else -> {
                when (value) {
                    is Ok -> viewModel.emitValue(
                        OpenRestrictionEffect(
                            viewModel.state.value.text
                        )
                    )

                    is Err -> {
                        // Failures that are not an ApiException.ServerError give a null
                        // error here and fall through to the form error.
                        val error = (value.value as? ApiException.ServerError)
                        // Only a 401 whose message differs from that exact sign-in prompt opens
                        // username selection. That prompt, any other code, or a failure that is
                        // not a server error stops loading and stores the raw failure as
                        // formError.
                        when {
                            (error != null && error.code == ErrorCode.Error401 && error.message != "You need to sign in or sign up before continuing.") -> viewModel.emitValue(
                                OpenChooseUsernameEffect(
                                    viewModel.state.value.text
                                )
                            )

                            else -> viewModel.reduceState {
                                copy(
                                    isLoading = false,
                                    formError = value.value
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
