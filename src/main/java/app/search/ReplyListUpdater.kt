/*
 * A coroutine body that applies a pending reaction, stored in pagesById under a post id, to a copy
 * of the view model's messages and then launches CommentsState with the updated list. create
 * builds a fresh instance bound to the coroutine scope, and invoke runs that instance at once.
 * invokeSuspend reads the pending entry, sets its dto's reaction id to the text and appends the
 * dto to both reaction maps of the matching comment. It then removes the entry so the reaction is
 * applied only once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search

import app.feed.model.FeedResult
import app.ipc.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ReplyListUpdater(
    private val viewModel: SearchViewModel,
    private val postId: String,
    private val text: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Set only through create; invokeSuspend casts it to CoroutineScope, so it requires an
     * instance made by create.
     */
    private var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val updater = ReplyListUpdater(viewModel, postId, text, completion as Continuation<Any?>)
        updater.scope = value
        return updater
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val updater = create(p1, p2) as ReplyListUpdater
        // The body has no suspension points, so it finishes within this call.
        updater.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineScope = scope as CoroutineScope

        val comments = ArrayList<FeedResult?>()

        // Add existing messages
        viewModel.uiState.value.messages?.let {
            comments.addAll(it)
        }

        // With no pending entry for postId, nothing changes and no CommentsState is launched.
        val previousInfo = viewModel.pagesById.getOrDefault(postId, null)

        previousInfo?.apply {
            val (activityId, commentId, dto) = this

            // This changes the stored dto itself, so the same object goes into both lists below.
            dto.reactionId = text

            val clickedComment = comments.firstOrNull { it?.id == activityId }

            // Reactions are keyed by comment id, and a missing key starts from an empty list: an
            // existing [r1] becomes [r1, dto].
            val ownReactions = (clickedComment?.ownReactions?.get(commentId) ?: emptyList()).toMutableList()
            ownReactions.add(dto)
            // If no message matches activityId, clickedComment is null and these puts do nothing.
            clickedComment?.ownReactions?.put(commentId, ownReactions)

            val reactions = (clickedComment?.reactions?.get(commentId) ?: emptyList()).toMutableList()
            reactions.add(dto)
            clickedComment?.reactions?.put(commentId, reactions)

            val index = comments.indexOfFirst { it?.id == activityId }
            if (index >= 0) comments.set(index, clickedComment)

            // Removing the entry keeps a repeated run for the same post from adding the reaction
            // again.
            viewModel.pagesById.remove(postId)

            CoroutineLauncher.launch(
                coroutineScope, null, null,
                CommentsState(
                    viewModel,
                    comments,
                    null
                ), 3
            )
        }
        return Unit
    }
}
