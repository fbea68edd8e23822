/*
 * Closed root type for one-shot screen actions such as OpenChatListScreen.
 */
package app.chat.messages

sealed class ScreenAction
