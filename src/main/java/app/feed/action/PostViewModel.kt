/*
 * Holds PostActionsState for post, comment and friend actions and handles each FeedAction by
 * launching a coroutine that calls the action's process with this view model. Helper classes such
 * as SubmitPostCoroutine and TrackPostCoroutine use the public use case fields and call the
 * suspend add-loading helpers to mark a post, comment, reply or user as busy. The remove helpers
 * drop that mark again. Every state change goes through reduceState with a function from the old
 * state to a new copy.
 */
package app.feed.action

import app.feed.FeedCountSource as RemoveFriendUseCase
import app.feed.FeedPageSource2 as CancelFriendRequestUseCase
import app.feed.FeedSearchSource as GetUserReactionsOnPostUseCase
import app.feed.ListUseCase as AddFriendUseCase
import app.feed.PageUseCase as AcceptFriendRequestUseCase
import app.feed.SearchUseCase as RemovePostUseCase
import app.feed3.FeedRepositoryHolder as AddReactionUseCase
import app.feed3.FeedRepositoryWrapper as RemoveReactionUseCase
import app.network.ApiClient
import app.storage.StorageRepository
import app.store.BaseStore
import kotlinx.coroutines.launch

/**
 * The loading lists in the state may be null, and every helper here treats null as an empty list.
 */
class PostViewModel(
  val client: ApiClient,
  val storageRepository: StorageRepository,
  val addReactionUseCase: AddReactionUseCase,
  val removeReactionUseCase: RemoveReactionUseCase,
  val addFriendUseCase: AddFriendUseCase,
  val cancelFriendRequestUseCase: CancelFriendRequestUseCase,
  val acceptFriendRequestUseCase: AcceptFriendRequestUseCase,
  val removeFriendUseCase: RemoveFriendUseCase,
  val removePostUseCase: RemovePostUseCase,
  val getUserReactionsOnPostUseCase: GetUserReactionsOnPostUseCase,
) : BaseStore<PostActionsState, FeedAction>(initialState = PostActionsState()) {

  /**
   * Each intent runs in its own launched coroutine, so handleIntent returns at once and several
   * actions can be in flight together.
   */
  override fun handleIntent(intent: FeedAction) {
    this.launch {
      // Inside launch, this is the coroutine scope, so the view model must be named explicitly.
      intent.process(this@PostViewModel)
    }
  }

  /**
   * On a MutableList<Int>, remove takes the value, not an index: [5,7,5] minus 5 gives [7,5].
   */
  suspend fun removeUserLoading(userId: Int) {
    reduceState { state ->
      state.copy(friendRequestLoading = (state.friendRequestLoading ?: emptyList()).toMutableList().apply {
        remove(userId)
      })
    }
  }

  /**
   * Appending with + allows duplicates: adding "c1" to ["c1"] gives ["c1","c1"], and one removal
   * leaves ["c1"].
   */
  suspend fun addCommentLoading(commentId: String) {
    reduceState { state ->
      state.copy(friendRequestCommentLoading = (state.friendRequestCommentLoading ?: emptyList()) + commentId)
    }
  }

  suspend fun addCommentReplyLoading(commentReplyId: String) {
    reduceState { state ->
      state.copy(friendRequestCommentReplyLoading = (state.friendRequestCommentReplyLoading ?: emptyList()) + commentReplyId)
    }
  }

  suspend fun addPostLoading(postId: String) {
    reduceState { state ->
      state.copy(friendRequestPostLoading = (state.friendRequestPostLoading ?: emptyList()) + postId)
    }
  }

  /**
   * Same duplicate rule as the other add helpers; removeUserLoading undoes one addition.
   */
  suspend fun addUserLoading(userId: Int) {
    reduceState { state ->
      state.copy(friendRequestLoading = (state.friendRequestLoading ?: emptyList()) + userId)
    }
  }

  /**
   * Unlike the other helpers this is not suspend; it launches its own coroutine, so the state may
   * change only after the call returns.
   */
  fun clearFriendRequestLoading(
    postId: String? = null,
    commentId: String? = null,
    commentReplyId: String? = null,
  ) {
    launch {
      // Only the first given id is cleared
      if (postId != null) {
        // Post ids are cleared inline because PostStateUpdater handles only the comment and reply
        // lists.
        reduceState { state ->
          state.copy(friendRequestPostLoading = (state.friendRequestPostLoading ?: emptyList()).toMutableList().apply {
            remove(postId)
          })
        }
      } else if (commentId != null) {
        // Comment and reply ids share PostStateUpdater, with the flag picking the reply list when
        // true.
        reduceState(PostStateUpdater(commentId, false))
      } else if (commentReplyId != null) {
        reduceState(PostStateUpdater(commentReplyId, true))
      }
    }
  }
}
