/*
 * Sealed base for navigation actions such as OpenChatScreen.
 */
package app.newchat

sealed class NavAction
