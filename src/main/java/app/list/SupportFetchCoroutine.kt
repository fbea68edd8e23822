/*
 * Sends the view model a FetchSupports intent that carries the view model itself.
 */
package app.list

suspend fun SupportViewModel.fetchSupports() {
    sendIntent(FetchSupports(this))
}
