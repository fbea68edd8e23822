/*
 * Dispatches each post action intent to its work. Adding reactions and listing them collect their
 * use case flows here, then update state or emit events. Removing reactions, posts and friends is
 * handed to coroutine objects that receive the view model. Friend requests go through
 * friendAction, which marks the item loading and collects with RemoveFriendCollector, and taps
 * become navigation events. The signed-in id is read from storage each time a branch needs it.
 */
package app.feed.action

import app.account2.UserStorageAdapter
import app.content.SeenPostTracker
import app.errors.ApiError
import app.reactions.Reaction
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.flow.Flow
import result.Err
import result.Ok

/**
 * Runs one post action for [viewModel] (its handleIntent launches each in its own coroutine):
 * reactions, post removal and friend actions through the view model's use cases, navigation as
 * events for the screen.
 */
suspend fun FeedAction.process(viewModel: PostViewModel) {
    when (val intent = this) {
        is AddPostActionsReaction -> {
            // The target is the first non-null of the post, comment and reply ids; with none,
            // nothing happens. Example: postId null, commentId "c1" puts the reaction on c1.
            val targetId = intent.postId ?: intent.commentId ?: intent.commentReplyId ?: return
            // Requires storageRepository to be a UserStorageAdapter. The id is passed to the use
            // case as text.
            val actor = viewModel.signedInUserId()
            viewModel.addReactionUseCase(targetId, actor, intent.reaction).collect { result ->
                when (result) {
                    is Err -> viewModel.reduceState { state -> state.copy(errorMessage = (result.error as? ApiError)?.message) }
                    is Ok -> {
                        // A success without data ends this emission, and no event is sent.
                        val reply = result.value.data ?: return@collect
                        // Only post reactions mark the post as seen; reactions on comments or
                        // replies do not.
                        intent.postId?.let { SeenPostTracker.markAsSeen(it) }
                        val user = reply.actor?.data
                        // The event uses the server's foreign id when one is present, else the
                        // local target. The user fields fall back to null, and the user id falls
                        // back to the signed-in id parsed as a number, which is null if it isn't
                        // numeric.
                        viewModel.emitValue(
                            OnAddReaction(
                                reply.foreignId ?: targetId,
                                Reaction(
                                    imageUrl = user?.spImageUrl,
                                    name = user?.spName,
                                    reaction = intent.reaction,
                                    userId = user?.userId ?: actor.toIntOrNull(),
                                    username = user?.spUsername,
                                ),
                            )
                        )
                    }
                }
            }
        }

        is RemovePostActionsReaction -> CancelPostCoroutine(viewModel.removeReactionUseCase, intent.postId, intent.reactionId)(viewModel)

        is GetReactionsOnPost -> {
            // Clears the previous error and shows loading before the request, so the sheet starts
            // without an old message.
            viewModel.reduceState { state -> state.copy(postReactionsLoading = true, getReactionsErrorMessage = null) }
            viewModel.getUserReactionsOnPostUseCase(intent.activityId).collect { result ->
                when (result) {
                    is Ok -> viewModel.reduceState { state ->
                        state.copy(
                            postReactionsLoading = false,
                            reactionList = result.value.reactionData.orEmpty().filterNotNull().map {
                                // Null entries are dropped, and a missing list gives an empty list
                                // rather than null.
                                Reaction(it.friendStatus, it.imageUrl, it.name, it.reaction, it.userId, it.username)
                            },
                        )
                    }

                    is Err -> viewModel.reduceState { state ->
                        state.copy(postReactionsLoading = false, getReactionsErrorMessage = (result.error as? ApiError)?.message ?: "")
                    }
                }
            }
        }

        is RemovePostActions -> {
            // The removal event goes out before the request is made, so the screens can hide the
            // post at once.
            viewModel.emitValue(OnRemovePostActions(intent.postId))
            FetchPostCoroutine(viewModel.removePostUseCase, intent.postId)(viewModel)
        }

        is AddFriend -> friendAction(viewModel, intent.postId, intent.commentId, intent.commentReplyId, intent.userId,
            viewModel.addFriendUseCase.loadPage(intent.userId))

        is AcceptFriendRequest -> friendAction(viewModel, intent.postId, intent.commentId, intent.commentReplyId, intent.userId,
            viewModel.acceptFriendRequestUseCase.loadPage(intent.userId))

        is CancelFriendRequest -> friendAction(viewModel, intent.postId, intent.commentId, intent.commentReplyId, intent.userId,
            viewModel.cancelFriendRequestUseCase.loadPage(intent.userId))

        is RemoveFriend -> SubmitPostCoroutine(viewModel.removeFriendUseCase, intent.postId, intent.commentId, intent.commentReplyId, intent.userId)(viewModel)

        is RemovePostActionsLoading -> viewModel.clearFriendRequestLoading(intent.postId, intent.commentId, intent.commentReplyId)

        is ChatClicked -> {
            val me = viewModel.signedInUserId()
            // Uses the SDK's shared ChatClient instance to get a messaging channel whose members
            // are the two users.
            val channel = ChatClient.instance().createChannel("messaging", "", listOf(me, intent.otherUserId), emptyMap()).await()
            // await has finished by this point. A failed call yields no channel and therefore no
            // event.
            channel.getOrNull()?.cid?.let { viewModel.emitValue(OpenPostActionsChatScreen(it)) }
        }

        is HashtagClicked -> viewModel.emitValue(OpenPostActionsHashtagScreen(intent.hashtag))
        is UserClicked -> viewModel.emitValue(OpenUserProfile(intent.userId))
        // Dismisses the shown error by clearing it from state.
        ClearPostActionsError -> viewModel.reduceState { state -> state.copy(errorMessage = null) }
        // Clears both the list and its error, so the reactions sheet opens empty next time.
        ClearPostActionsReactions -> viewModel.reduceState { state -> state.copy(reactionList = null, getReactionsErrorMessage = null) }
    }
}

/** The signed-in user's id, as the app's other view models read it from the session storage. */
private suspend fun PostViewModel.signedInUserId(): String =
    (storageRepository as UserStorageAdapter).userStorage.getUserId().toString()

/** A friend request, acceptance or cancellation from an item: marks the item loading until the reply. */
private suspend fun friendAction(
    viewModel: PostViewModel,
    postId: String?,
    commentId: String?,
    commentReplyId: String?,
    userId: Int,
    call: Flow<Any?>,
) {
    // The first non-empty id decides which item shows loading, in the order post, comment, reply.
    // The user row is marked only when all three are null or empty. Example: postId "", commentId
    // "c2" marks comment c2.
    when {
        !postId.isNullOrEmpty() -> viewModel.addPostLoading(postId)
        !commentId.isNullOrEmpty() -> viewModel.addCommentLoading(commentId)
        !commentReplyId.isNullOrEmpty() -> viewModel.addCommentReplyLoading(commentReplyId)
        else -> viewModel.addUserLoading(userId)
    }
    // RemoveFriendCollector clears the mark on every reply, success or failure, choosing between
    // the user row and the item ids the same way.
    call.collect(RemoveFriendCollector(postId, viewModel, userId, commentId, commentReplyId))
}
