/*
 * Hides loading; submission calls it on any completion of its flow.
 */
package app.editusername

internal suspend fun EditUserNameViewModel.handleUsernameError() {
    reduceState { copy(showLoading = false) }
}
