/*
 * Sends GoBack with the view model's birth date, only when non-empty.
 */
package app.dob

internal class DobContinueCoroutine(val viewModel: DobViewModel) {

    suspend fun run() {
        if (viewModel.userDob.isNotEmpty()) {
            viewModel.sendEvent { GoBack(viewModel.userDob) }
        }
    }

}
