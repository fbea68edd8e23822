/*
 * Sealed base for every intent that CreatePostViewModel handles.
 */
package app.post.compose

sealed class SearchIntent
