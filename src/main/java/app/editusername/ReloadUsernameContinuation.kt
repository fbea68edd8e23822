/*
 * Loads the stored username from storage into the screen state.
 */
package app.editusername

internal suspend fun EditUserNameViewModel.reloadUsername() {
    val username = storageRepository.getUsername()
    reduceState {
        copy(username = username)
    }
}
