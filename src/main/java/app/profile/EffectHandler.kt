/*
 * Routes each profile state action to the view model in one of three ways. It copies new values
 * into screen state through reduceState, emits a one-shot ProfileAction for the screen to handle,
 * or starts view-model calls. Branches read viewModel.state.value when the action arrives, so
 * choices such as which friend list to open or which user to report follow the state at that
 * moment. Most started calls run in viewModel.launch, while the comment check uses the passed
 * coroutineScope. Report and block dialogs close the other-user menu in a separate reduce step
 * before their own flag is set.
 */
package app.profile

import app.content.HiddenItemIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun handleEffect(
    effect: ProfileStateAction,
    viewModel: ProfileViewModel,
    coroutineScope: CoroutineScope
) {
    when (effect) {
        is ProfileStateAction.ShowCreatePost -> {
            // While a limit is set and its alert not yet given, the alert replaces the composer
            if (effect.show &&
                viewModel.state.value.createPostLimit != null &&
                viewModel.state.value.createPostLimitAlert == null
            ) {
                viewModel.emitValue(ProfileAction.ShowCreatePostLimitAlert)
            } else {
                viewModel.reduceState { newState -> newState.copy(isShowCreatePost = effect.show) }
            }
        }

        is ProfileStateAction.CreatePost -> {
            // State passes through removeCreatePost before createPost is called, so the composer
            // state is reset before the post is sent.
            viewModel.reduceState { newState -> removeCreatePost(newState) }
            viewModel.createPost(effect.content,
                effect.images,
                effect.altTexts,
                effect.imageOrientation)
        }

        is ProfileStateAction.RemovePostFromFeeds -> {
            viewModel.launch {
                viewModel.deletePostFromFeeds(effect.postId)
            }
        }


        is ProfileStateAction.RemovePostError -> {
            // The error goes into state first and removal of the post runs afterwards in a
            // coroutine, so the error is in state before that removal runs.
            viewModel.reduceState { newState ->
                newState.copy(createPostErrorState = effect.error)
            }
            viewModel.launch {
                viewModel.removePostError(effect.postId)
            }
        }

        is ProfileStateAction.RemoveSuggestedWelnetix -> {
            viewModel.removeSuggestedWelnetix(effect.userId)
        }

        is ProfileStateAction.SetCreatePostListener -> {
            val hiddenPostIds = HiddenItemIds.ids
            // Feed items whose id is in the hidden set are dropped, and a missing feed becomes an
            // empty list.
            val filteredFeeds = viewModel.state.value.userFeeds?.filter {
                // For a null feed item the id is null, and that item is kept unless the hidden set
                // itself contains null.
                it?.id !in hiddenPostIds
            } ?: emptyList()
            viewModel.reduceState { newState -> newState.copy(userFeeds = filteredFeeds) }
            // The refresh passes no user ids and a callback that ignores its parameters, unlike
            // UpdateFriendStatus, which scopes the refresh to one user.
            viewModel.refreshContentFeeds(
                userIds = emptyList(),
                iceBreakerActionCallback = {}
            )

        }

        is ProfileStateAction.AddReactionUser -> {
            viewModel.launch { viewModel.putStateAction(effect.foreignId, effect.reaction) }

        }

        is ProfileStateAction.UpdateFriendStatus -> {
            // The refresh is scoped to this one user. Each callback call builds an IceBreaker for
            // that friend and applies the given parameters for effect.postId.
            viewModel.refreshContentFeeds(
                userIds = listOf(effect.userId),
                iceBreakerActionCallback = { actionParams: Map<String, Any?> ->
                    IceBreaker(
                        friendId = effect.userId,
                    ).updateReduce(viewModel, actionParams, effect.postId)
                }
            )
        }

        is ProfileStateAction.RemoveSuggestedFriend -> {
            viewModel.removeSuggestedFriend(effect.userId)
        }

        is ProfileStateAction.RemovePostFromList -> {

            // Only the pending-post collection loses this id, while the screen state and feeds
            // stay as they are.
            viewModel.pendingPostId.remove(effect.postId)
        }

        is ProfileStateAction.RemoveReaction -> {
            viewModel.launch { viewModel.postReactionDelete(effect.reactionId) }
        }

        is ProfileStateAction.LoadMore ->
            viewModel.paginateNextContentPage(lastPostId = viewModel.state.value.userFeeds?.lastOrNull()?.id)

        is ProfileStateAction.OpenAppLeaveDialog -> {
            viewModel.reduceState { newState ->
                newState.copy(appLeaveDialog = true)

            }
        }

        is ProfileStateAction.CloseAppLeaveDialog -> {
            viewModel.reduceState { newState -> newState.copy(appLeaveDialog = false) }
        }

        is ProfileStateAction.ClearErrors -> {
            viewModel.reduceState(ProfileScreenState::clear)
        }

        is ProfileStateAction.PullRefreshing -> {
            // Pull refresh clears state and sets loading, then requests the first page with a null
            // last post id. LoadMore instead passes the id of the last feed item, or null when the
            // feed is empty or missing.
            viewModel.reduceState(ProfileScreenState::clear)
            viewModel.setLoading(true)
            viewModel.paginateNextContentPage(lastPostId = null)
        }

        is ProfileStateAction.OpenSocialApp -> {
            // State is cleared before the open-app event is emitted.
            viewModel.reduceState { newState -> newState.clear() }
            viewModel.emitValue(Open3rdPartyApp(effect.socialTypeWiseContactDto))
        }

        is ProfileStateAction.ShowZenlaTixResetInfo -> {

            viewModel.reduceState { newState -> newState.copy(resetSpoonsStatusDialog = effect.show) }
        }

        is ProfileStateAction.CommentItemContent -> {
            // This call runs in the caller's coroutineScope rather than viewModel.launch, so it
            // lives only as long as that scope.
            coroutineScope.launch {
                viewModel.checkZenlaTix(effect.zenlaTixDto)
            }
        }

        is ProfileStateAction.OpenSettingsScreen -> {
            viewModel.emitValue(ProfileAction.OpenSettingsScreen)
        }

        is ProfileStateAction.ClickOnEditProfile -> {
            viewModel.emitValue(ProfileAction.OpenEditProfileScreen(effect.welnetixUserProfileDto))
        }

        is ProfileStateAction.ClickExpand -> {
            viewModel.reduceState { newState -> newState.copy(isExpanded = effect.expanded) }
        }

        ProfileStateAction.IceBreakerPrompt -> viewModel.reduceState { newState ->
            newState.copy(isIceBreaker = true)
        }

        is ProfileStateAction.ShowAltText -> {
            viewModel.reduceState { newState ->
                newState.copy(imageAltTextDialog = effect.selected)
            }

        }

        is ProfileStateAction.ClickOnFriend -> {
            // On the own profile, effect.userId is not used, and the own friend list opens
            // instead.
            if (viewModel.state.value.isOwnProfile) {
                viewModel.emitValue(ProfileAction.OpenFriendListScreen)
            } else {
                viewModel.emitValue(ProfileAction.OpenOtherFriendListScreen(effect.userId))
            }
        }

        is ProfileStateAction.ShowReactions -> {
            viewModel.reduceState { newState ->
                newState.copy(
                    reactionPostId = effect.postId
                )
            }
        }

        is ProfileStateAction.AcceptFriendClick -> {
            // The id comes from the profile held in state, not from the effect, and is null when
            // no profile is loaded.
            viewModel.launch { viewModel.acceptFriendshipSuggestion(viewModel.state.value.welnetixUserProfileDto?.id) }
        }

        is ProfileStateAction.ClickOnAddFriend -> {
            viewModel.launch { viewModel.sendFriendRequest(viewModel.state.value.welnetixUserProfileDto?.id) }
        }

        is ProfileStateAction.ShowOtherUserAction -> {
            viewModel.reduceState { newState ->
                newState.copy(isShowOtherUserMenu = effect.show)
            }
        }

        is ProfileStateAction.ClickOnReportUser -> {
            // A missing profile id becomes 0. For example, with no profile loaded, otherUserId is
            // 0, the check below fails, and no report is sent.
            val otherUserId = viewModel.state.value.welnetixUserProfileDto?.id ?: 0

            if (otherUserId > 0) {
                viewModel.launch {
                    viewModel.reportOtherUser(otherUserId, effect.reason)
                }
            }

        }

        is ProfileStateAction.ClickOnBlockUser -> {
            viewModel.launch {
                viewModel.blockOtherUser(userId = effect.userId)
            }

        }

        is ProfileStateAction.ClickOnRemoveFriend -> {
            viewModel.launch { viewModel.removeFriend(viewModel.state.value.welnetixUserProfileDto?.id) }
        }

        is ProfileStateAction.ShowReportOptions -> {
            // The menu is closed in its own reduce step before the report flag is set.
            viewModel.reduceState { newState -> newState.copy(isShowOtherUserMenu = false) }
            viewModel.reduceState { newState ->
                newState.copy(
                    showReportOtherUser = effect.show
                )
            }
        }

        is ProfileStateAction.ShowUserReportAlert -> {
            viewModel.reduceState { newState ->
                newState.copy(
                    blockUserReportAlert = effect.show
                )
            }
        }


        is ProfileStateAction.ShowUserBlockAlert -> {
            viewModel.reduceState { newState -> newState.copy(isShowOtherUserMenu = false) }
            viewModel.reduceState { newState ->
                newState.copy(showBlockUserAlert = effect.show)
            }
        }

        is ProfileStateAction.CreatePostDtoCreateSuccess -> {
            // The returned post value is stored and the new-post marker is turned on in one copy.
            viewModel.reduceState { newState ->
                newState.copy(
                    postSuccess = effect.createPostValueDto,
                    isVisibleNewPost = true

                )

            }
        }

        is ProfileStateAction.ClickOnUnBlockUser -> {
            // isUserBlocked is cleared at once, before unBlockUser runs, so the state shows the
            // user as unblocked even while that call is still pending.
            viewModel.reduceState { newState ->
                newState.copy(isUserBlocked = false)
            }
            viewModel.launch {
                viewModel.unBlockUser(effect.userId)
            }
        }

        ProfileStateAction.ShowInappropriateContentError ->{
            // With an alert value in state, that alert is shown in the error dialog; when it is
            // null, the community guideline dialog is emitted instead. In either case the value is
            // then set to null, so a later error does not reuse it.
            viewModel.state.value.inappropriateContentAlertDto?.let {
                viewModel.emitValue(ProfileAction.ShowInappropriateContentErrorDialog(it))
            } ?: viewModel.emitValue(ProfileAction.ShowCommunityGuidelineDialog)
            viewModel.reduceState { newState ->
                newState.copy(inappropriateContentAlertDto = null)
            }
        }

    }
}
