package app.peldabex.ui

import app.main.callbacks.CallbackRouter

internal suspend fun refreshHealthTagsCoroutine(repository: PeldaBexViewModel) {
    // The constant 24 selects which state change CallbackRouter applies.
    repository.reduceState(CallbackRouter(repository, 24))
}
