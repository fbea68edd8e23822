/*
 * Saves the current text through the use-case flow. It raises the loading flag on start, clears it
 * on error and emits the navigation effect for each value.
 */
package zenlatix

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

suspend fun ZenlaTixViewModel.saveZenlaTix(){
        setZenlaTixUseCase(state.value.zenlaTix).onStart {
        setLoadingTrue()
    }.catch { error->
         setLoadingFalseOnError()
    }.collect{
        emitValue(OpenAllowNotificationScreen)
    }
}
