/*
 * Passes a SetFlagStateMapper carrying false and 1 to the view model's reduceState.
 */
package app.peldabex.ui

import app.friends2.SetFlagStateMapper

suspend fun healthErrorCoroutine(repository: PeldaBexViewModel) {
    repository.reduceState(SetFlagStateMapper(false, 1))
}
