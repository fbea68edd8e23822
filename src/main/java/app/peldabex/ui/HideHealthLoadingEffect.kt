/*
 * Clears the save-loading flag when a save flow ends, whether it succeeded or failed.
 */
package app.peldabex.ui

internal suspend fun PeldaBexViewModel.hideHealthLoadingEffect() {
    reduce { copy(isSaveLoading = false) }
}
