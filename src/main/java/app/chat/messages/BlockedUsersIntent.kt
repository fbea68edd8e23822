/*
 * Base type that BlockedUsersViewModel.handleIntent matches on by subtype.
 */
package app.chat.messages

sealed class BlockedUsersIntent {

}
