/*
 * Loads ice breakers from the repository as soon as the view model is created, exposes them
 * through IceBreakersSate, and turns clicks into effects. The init block collects the repository
 * flow and maps each Resource to a copy of the state. handleIntent answers each ClickOnIceBreaker
 * by sending an OpenEditAddIceBreakerScreen effect that carries the same item.
 */
package app.auth.flow

import app.data.AuthRepository
import app.data.Resource
import kotlinx.coroutines.launch as launchInCoroutine
import app.store.BaseStore
import javax.inject.Inject

class IceBreakersViewModel @Inject constructor(
    val getIceBreakersListUseCase: AuthRepository
) : BaseStore<IceBreakersSate, IceBreakersIntent>(IceBreakersSate()) {

    init {
        launchInCoroutine {
            collectFlow(getIceBreakersListUseCase.fetchIceBreakersByQuestions()) { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        updateState { copy(isLoading = true) }
                    }

                    is Resource.Success -> {
                        updateState {
                            copy(
                                isLoading = false,
                                listOfIceBreakersDto = resource.data
                            )
                        }
                    }

                    is Resource.Error -> {
                        // An error keeps the previous list and uses a fixed fallback message when
                        // the resource has none.
                        updateState {
                            copy(
                                isLoading = false,
                                isError = true,
                                errorMessage = resource.message ?: "Something went wrong!"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun handleIntent(intent: IceBreakersIntent) {
        launchInCoroutine {
            when (intent) {
                is ClickOnIceBreaker -> sendEffect(
                    OpenEditAddIceBreakerScreen(intent.iceBreakersDto)
                )
            }
        }
    }
}
