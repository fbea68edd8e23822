/*
 * Replaces `currentTab` with `getRandomString(25)`, overwriting any stored tab name.
 */
package app.home

suspend fun RefreshLauncherCoroutine(viewModel: MainViewModel){
    viewModel.reduceState {
        copy(currentTab = getRandomString(25))
    }
}
