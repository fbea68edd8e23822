/*
 * Declares FeedEvent, a sealed base type with no members of its own.
 */
package app.feed6

sealed class FeedEvent
