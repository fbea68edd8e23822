package app.chat.callbacks

/**
 * A deferred call that returns the call's result.
 */
internal typealias LoadRepliesAction = () -> Any?

/**
 * Loads replies for a parent message.
 *
 * @param parentId The id of the parent message.
 * @param limit The limit of messages to load.
 * @param firstId The id of the first message to start loading from, if any.
 */
internal fun ChannelRepository.LoadRepliesAction(
    parentId: String,
    limit: Int,
    firstId: String?,
): LoadRepliesAction = { api.loadReplies(limit, parentId, firstId) }

/**
 * Loads more replies for a message.
 *
 * @param messageId The id of the message.
 * @param limit The limit of messages to load.
 * @param firstId The id of the first message to start loading from.
 */
internal fun ChannelRepository.LoadMoreRepliesAction(
    messageId: String,
    limit: Int,
    firstId: String,
): LoadRepliesAction = { api.loadMoreReplies(limit, messageId, firstId) }
