/*
 * Clears the loading flag; called from the save flow's catch branch.
 */
package zenlatix

suspend fun ZenlaTixViewModel.setLoadingFalseOnError(){
    reduceState { copy(showLoading = false) }
}
