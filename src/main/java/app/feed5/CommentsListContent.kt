/*
 * Builds the lazy-list rows of a comment thread from ThreadScreenState: a progress row on first
 * load, otherwise two header rows followed by either the filtered comment rows or an empty-state
 * row, plus a trailing progress row while more comments load. Because it is a Function1 of
 * LazyListScope, an instance can be passed directly as list content, and invoke reads the state
 * again each time that content is rebuilt.
 */
package app.feed5

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.feed.action.PostActionsState
import app.feed.model.ReactionUser
import app.login.AuthScreens
import app.notification.OnboardingScreenLambda
import app.profile.ComposeLambda
import intent.IntentHandler
import navigation.Navigator

class CommentsListContent(

    private val state: ThreadScreenState,
    private val showHeader: Boolean,
    private val onIntent: IntentHandler,
    private val owner: PostActions,
    private val onPostIntent: IntentHandler,
    private val postState: PostActionsState,
    private val navigator:Navigator,
    private val viewModel:PostCommentsViewModel,
    private val expandedCommentsState:MutableState<String?>,


    ) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope,
    ) {
        val isFirstTimeCommentsLoading = state.isFirstTimeLoading
        val isCommentLoading = state.isCommentLoading

        if (isFirstTimeCommentsLoading) {
            scope.item(content = ProgressComposables.slotOne)
        } else {

            // The two header rows are added as soon as the first load has finished, even while
            // comments are still loading, so they stay above the trailing progress row.
            scope.item(key = null, contentType = null, content = composableLambdaInstance(-782890929, true, AuthScreens(state,showHeader,onIntent,owner,onPostIntent,postState)))
            scope.item(key = null, contentType = null, content = composableLambdaInstance(1924018616, true, OnboardingScreenLambda(state,showHeader,onIntent,navigator,owner)))
            if (!isCommentLoading) {
                val comments = state.comments
                val myId = state.blockedUserList
                val comments2 = ArrayList<ReactionUser?>()
                // If comments is null, nothing is kept and the empty-state item is shown;
                // a null blocked list keeps every comment.
                if (comments != null) {
                    comments.forEach { reactionUser: ReactionUser? ->
                         if (myId == null || reactionUser?.actor?.id?.toIntOrNull() !in myId)
                        {
                            comments2.add(reactionUser)
                        }
                    }
                }

                if (comments2.isNotEmpty()) {
                    scope.items(
                        count = comments2.size,
                        key = null,
                        contentType = IndexedListMapper(NullResultFunction, comments2),
                        itemContent = composableLambdaInstance(
                            -632812321, true, ThreadItemContent(
                                threadList = comments2,
                                innerPadding = onPostIntent,
                                showHeader = showHeader,
                                commentThreadState = state,
                                commentState = postState,
                                onIntent = onIntent,
                                viewModel,
                                expandedCommentsState,
                            )
                        )
                    )
                } else {
                    scope.item(
                        key = null,
                        contentType = null,
                        content = composableLambdaInstance(
                            -711111694,
                            true,
                            ComposeLambda(state,9)
                        )
                    )
                }
            }
        }
        // This check sits outside the first-load branch, so this row can also follow slotOne when
        // both flags are set.
        if(isCommentLoading){
            scope.item(content = ProgressComposables.slotTwo)
        }
    }
}
