/*
 * Sets the save-loading flag as a save flow starts.
 */
package app.peldabex.ui

internal suspend fun PeldaBexViewModel.showHealthLoadingEffect() {
    reduce { copy(isSaveLoading = true) }
}
