/*
 * Holds the account settings state and turns intents into state changes and account requests.
 * Construction starts SupportDataLoader with this view model, and handleIntent runs each intent in
 * its own launched coroutine. The profile switch runs renreDexUseCase and passes its results to
 * PersonalDetailEffectHandler with 2. Deletion takes two steps: ClickOnDeleteAccount opens the
 * confirmation dialog, then ClickOnAlertDelete runs DeleteMyAccountLambda and passes its result to
 * PersonalDetailEffectHandler with 1.
 */
package app.accountsettings

import app.account.DeleteMyAccountUseCase as DeleteAccountUseCase
import app.age.RenreDexUseCase
import app.analytics.ScreenResultProvider
import io.getstream.chat.android.client.ChatClient as ApiClient
import app.cable.Consumer
import app.storage.StorageRepository
import app.store.BaseStore
import com.amplitude.android.Amplitude
import app.account.DeleteMyAccountLambda
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AccountSettingsViewModel(
    val storageRepository: StorageRepository,
    val screenResultProvider: ScreenResultProvider,
    private val renreDexUseCase: RenreDexUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    val amplitude: Amplitude,
    val client: ApiClient,
    val consumer: Consumer
) : BaseStore<PersonalDetailState, AccountSettingsIntent>(
    initialState = PersonalDetailState()
) {

    init {
        launch {
            // Runs once per view model instance, not on each recomposition of the screen.
            SupportDataLoader(this@AccountSettingsViewModel).load()
        }
    }

    override fun handleIntent(intent: AccountSettingsIntent) {
        launch {
            when (intent) {
                is ClickOnDateOfBirthEdit -> {

                }

                is ClickOnEmailEdit -> {

                }

                is ClickOnNameEdit -> {

                }

                is ClickOnUserNameEdit -> {

                }

                is AboutYouShowMyProfileSwitchChange -> {
                    // The value is read before the nested launch, so that coroutine keeps the
                    // switch state of this intent.
                    val isChecked = intent.isChecked
                    this@AccountSettingsViewModel.launch {
                        renreDexUseCase(isChecked)
                            .catch { }
                            .onStart { }
                            .onCompletion { }
                            .collect(PersonalDetailEffectHandler(this@AccountSettingsViewModel, 2))
                    }
                }


                // ClickOnDeleteAccount and ClickOnAlertDelete are data objects, so these branches
                // match by equality and need no is check.
                ClickOnDeleteAccount -> {
                    // copy changes only isShowDeleteAlertDialog and keeps every other field of the
                    // current state.
                    reduceState {
                        copy(
                            isShowDeleteAlertDialog = true
                        )
                    }
                }

                is ShowAlertDialog -> reduceState { dispatch(intent) }
                // The loader is set on start and cleared on completion, so it clears whether the
                // flow ends normally or through catch; a failure the request throws is kept as
                // the error.
                ClickOnAlertDelete -> {
                    this@AccountSettingsViewModel.launch {
                        // flow wraps the lambda as the body of a cold flow, so the delete request
                        // runs only once collect starts.
                        flow(DeleteMyAccountLambda(deleteAccountUseCase))
                            .catch { error -> reduceState { copy(isError = true, errorMessage = error.message) } }
                            .onStart { reduceState { copy(isLoading = true) } }
                            .onCompletion { reduceState { copy(isLoading = false) } }
                            .collect {
                                // The loader is cleared before the effect handler receives the
                                // result, so any effect it triggers sees isLoading false.
                                reduceState { copy(isLoading = false) }
                                PersonalDetailEffectHandler(this@AccountSettingsViewModel, 1).emit(it)
                            }
                    }
                }
            }
        }
    }
}
