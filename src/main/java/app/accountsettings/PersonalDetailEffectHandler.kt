/*
 * Collects flow values for AccountSettingsViewModel, and caseIndex chooses how each is handled. In
 * mode 0, edit results are turned into state reducers applied through reduceState. Every other
 * mode casts the value to Result and passes it to handleEvent. There, case 1 clears analytics and
 * stored user data, enqueues a call and emits GoToMainScreen. Other cases read an age-visibility
 * flag, persist it, publish it and update state. In both paths an Err becomes a ResultMapper
 * reducer and the handler stops.
 */
package app.accountsettings

import app.account2.UserStorageAdapter
import yb.D_2 as ChatRequest
import app.chat3.MultiCallback
import app.continuations.BoolWriteW
import app.editresult.CropOption
import app.editresult.DateOption
import app.editresult.PasswordUpdateOption
import app.editresult.PositionOption
import app.editresult.RotationOption
import profile.edit.RequestTransformer as PlanCard
import app.profile.ResultMapper
import app.profile.ShowAgeResult
import app.shared.util.InitTask
import if_.l_2 as ApiCall
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import result.Err
import result.Ok
import result.Result
import renredex.RenreDexApiResponseDto

/**
 * caseIndex 0 handles edit results, 1 handles the result that clears data, and any other value
 * handles the age result.
 */
class PersonalDetailEffectHandler(
    private val viewModel: AccountSettingsViewModel,
    private val caseIndex: Int
) : FlowCollector<Any> {

    override suspend fun emit(p1: Any) {
        when (caseIndex) {
            0 -> {
                // Each type check is separate, so a value goes to every reducer whose type it
                // matches, and a value that matches none is ignored.
                if (p1 is RotationOption) {
                    val rotationReducer = PlanCard(p1, 29)

                    viewModel.reduceState(rotationReducer)
                }

                if (p1 is PositionOption) {
                    // ResultStateReducer indices 0 to 3 set name, user name, password update date
                    // and date of birth, in that order.
                    val nameTradeoffReducer = ResultStateReducer(p1, 0)

                    viewModel.reduceState(nameTradeoffReducer)
                }
                
                if (p1 is CropOption) {
                    val userNameTradeoffReducer = ResultStateReducer(p1, 1)
                    
                    viewModel.reduceState(userNameTradeoffReducer)
                }
                
                if (p1 is PasswordUpdateOption) {
                    val passwordUpdateReducer = ResultStateReducer(p1, 2)
                    
                    viewModel.reduceState(passwordUpdateReducer)
                }
                
                if (p1 is DateOption) {
                    val dobReducer = ResultStateReducer(p1, 3)
                    
                    viewModel.reduceState(dobReducer)
                }
            }
            else -> {
                // A value that is not a Result throws ClassCastException here.
                handleEvent(p1 as Result<*>)
            }
        }
    }

    suspend fun handleEvent(p1: Result<*>) {
        var y: Any = p1
        when (caseIndex) {
            1 -> {
                // An Err becomes ResultMapper code 20 and nothing after it runs.
                if (y is Err<*>) {
                    val showCardReducer = ResultMapper(y, 20)
                    
                    viewModel.reduceState(showCardReducer)
                    return
                }
                
                // Only Ok and Err are handled; any other Result throws.
                if (y !is Ok<*>) {
                    throw NoWhenBranchMatchedException()
                }
                
                // These resets run before the call is enqueued and before GoToMainScreen is
                // emitted.
                viewModel.amplitude.reset()
                
                // This cast requires storageRepository to be a UserStorageAdapter; any other
                // implementation throws ClassCastException.
                val userStorage = viewModel.storageRepository as UserStorageAdapter
                userStorage.clear()
                
                val startedMessageConsumer = viewModel.consumer
                startedMessageConsumer.clear()
                
                val persistWallSessionUseCase = viewModel.client
                val botRateConfig = InitTask(15)
                // The ChatRequest is built from the client with true and null, then run as an
                // ApiCall in the client's userScope with a MultiCallback around InitTask(15).
                val replaceLatestUserMessageUseCase = ChatRequest(persistWallSessionUseCase, true, null)
                
                val callContext = persistWallSessionUseCase.userScope
                val apiCall = ApiCall(callContext, replaceLatestUserMessageUseCase)
                val multiCallback = MultiCallback(botRateConfig, 0)
                
                apiCall.enqueue(multiCallback)
                
                // The navigation intent is emitted as soon as enqueue returns.
                viewModel.emitValue(GoToMainScreen)
            }
            else -> {
                // Here an Err uses ResultMapper code 21 instead of 20 and returns at once.
                if (y is Err<*>) {
                    val showAgeReducer = ResultMapper(y, 21)
                    
                    viewModel.reduceState(showAgeReducer)
                    return
                }
                
                if (y !is Ok<*>) {
                    throw NoWhenBranchMatchedException()
                }
                
                // The Ok's value must itself be an Ok that wraps a RenreDexApiResponseDto; any
                // other shape throws ClassCastException.
                val showAgeData = ((y.value as Ok<*>).value as RenreDexApiResponseDto).showAgeData
                var valueAge = false
                
                // valueAge is true only when showAge is exactly true. Null showAgeData, or a null
                // or false showAge, all give false.
                if (showAgeData != null) {
                    valueAge = showAgeData.showAge == true
                }
                
                // Persist the age visibility on the storage's coroutine context
                val userStorage = viewModel.storageRepository as UserStorageAdapter
                val preferenceDataStore = userStorage.userStorage
                val boolWriteAction = BoolWriteW(valueAge, null)
                
                // DataStore edit suspends until the change is written, so the flag is published
                // and the state updated only after it is stored.
                preferenceDataStore.dataStore.edit(boolWriteAction as suspend (MutablePreferences) -> Unit)
                
                val parameters = ShowAgeResult(valueAge)
                viewModel.screenResultProvider.publish(parameters)
                
                // ResultMapper code 22 receives the whole Ok, not the extracted flag.
                val outputReducer = ResultMapper(y, 22)
                viewModel.reduceState(outputReducer)
            }
        }
    }
}
