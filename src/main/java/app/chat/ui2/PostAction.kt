/*
 * Sealed root for post-level actions, extended by RemovePostLoading.
 */
package app.chat.ui2

sealed class PostAction
