/*
 * One-shot action emitted after a successful block to move to the chat list.
 */
package app.chat.messages

data object OpenChatListScreen : ScreenAction()
