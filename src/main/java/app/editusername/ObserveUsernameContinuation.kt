/*
 * Flags loading on the screen; submission calls it when its flow starts.
 */
package app.editusername

internal suspend fun EditUserNameViewModel.observeUsername() {
    reduceState { copy(showLoading = true) }
}
