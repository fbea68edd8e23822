/*
 * Sealed base for view-model intents such as CreateChannel and SearchUsers.
 */
package app.newchat

sealed class ChatAction
