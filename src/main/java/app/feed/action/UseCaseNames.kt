/*
 * Gives three use case classes the names PostViewModel uses; the aliases add no new types.
 */
package app.feed.action

/** The post actions' use cases under the names their jobs give them (PostViewModel imports them so). */
typealias RemoveReactionUseCase = app.feed3.FeedRepositoryWrapper
typealias RemovePostUseCase = app.feed.SearchUseCase
typealias RemoveFriendUseCase = app.feed.FeedCountSource
