package app.peldabex.ui

import app.friends2.SetFlagStateMapper

suspend fun submitHealthCoroutine(repository: PeldaBexViewModel) {
    // Sets the flag to true; healthErrorCoroutine resets the same flag to false.
    repository.reduceState(SetFlagStateMapper(true, 1))
}
