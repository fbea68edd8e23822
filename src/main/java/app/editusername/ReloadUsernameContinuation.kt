package app.editusername

/**
 * Replaces the typed username with the stored one, discarding any unsaved edit.
 */
internal suspend fun EditUserNameViewModel.reloadUsername() {
    reduceState {
        copy(username = storageRepository.getUsername())
    }
}
