/*
 * Sealed root for item-level events, extended by UpdateFriendStatus.
 */
package app.chat.ui2

sealed class ItemEvent
