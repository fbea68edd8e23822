/*
 * Sets the loading flag; called when the save flow starts.
 */
package zenlatix

suspend fun ZenlaTixViewModel.setLoadingTrue(){
    reduceState { copy(showLoading = true) }
}
