/*
 * Action asking the view model to search users by query. An empty query is sent when the field is
 * cleared.
 */
package app.newchat

data class SearchUsers(val query: String) : ChatAction()
