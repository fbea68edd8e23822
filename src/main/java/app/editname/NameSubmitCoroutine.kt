/*
 * Puts the name view model into its loading state through reduceState and clears any earlier error
 * flag.
 */
package app.editname

class NameSubmitCoroutine(private val viewModel: UserNameViewModel) {
    suspend fun run() {
        viewModel.reduceState {
            copy(
                isLoading = true,
                isError = false,
            )
        }
    }

}
