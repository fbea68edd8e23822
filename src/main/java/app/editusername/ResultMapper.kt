/*
 * Turns a Result into a state-update function. Each instance holds a Result and an integer case.
 * When invoked with the current state, it casts that state to the screen type the case selects and
 * returns a copy with fields filled from the Result. Most cases read an error message from an Err
 * whose value is an ApiError or a ServerError. Cases 1, 19 and 24 instead unwrap an Ok that itself
 * holds an Ok around a DTO. The caller must pair the case with a matching state type and Result
 * shape, or a cast throws ClassCastException.
 */
package app.editusername

import app.blockedusers.BlockedUserListResponseDto
import app.chat.messages.MessageScreenState
import app.errors.ApiError
import app.errors.ServerError
import app.feed.action.PostActionsState
import app.feed.model.SuggestionListDto
import app.feed5.ThreadScreenState
import app.feed6.FeedScreenState
import app.forgotpassword.ForgotPasswordState
import app.friends2.FriendsListScreenState
import app.list.SupportState
import app.post.compose.CreatePostState
import app.reactions.ReactionsListDto as ReactionsList
import blockeduser.BlockedUser
import resetpassword.CreatePasswordState
import result.Err
import result.Ok
import result.Result

/**
 * It implements (Any?) -> Any?, so it can be passed wherever a plain state-reducing function is
 * expected, and that untyped signature is why every branch casts first.
 */
class ResultMapper(val result: Result<*>, val case: Int) : (Any?) -> Any? {
        /**
         * The branch is chosen on every call, and copy returns a new object, so the state passed
         * in is left unchanged.
         */
        override fun invoke(state: Any?): Any? =
                when (case) {
                    // This is the only branch that accepts both outcomes. An Err holding an
                    // ApiError with message "taken" sets usernameError to "taken", while any other
                    // Result sets it to null, which clears an earlier error.
                    0 -> {
                    val state = state as EditUserNameScreenState
                    state.copy(
                            usernameError =
                            if (result is Err<*>) (result.value as ApiError).message else null,
                    )
                }
                1 -> {
                    val state = state as MessageScreenState

                    // This needs a double unwrap: result must be an Ok whose value is another Ok
                    // holding a BlockedUserListResponseDto. Each entry in blockedUsers is wrapped
                    // as a BlockedUser in the same order, and an empty list gives an empty
                    // blockedUsers.
                    state.copy(
                            blockedUsers = (((result as Ok<*>).value as Ok<*>).value as BlockedUserListResponseDto)
                            .blockedUsers
                            .map { BlockedUser(welnetixUserDto = it) },
                    )
                }
                2 -> {
                    val state = state as MessageScreenState
                    // This requires an Err carrying a ServerError, so an Ok passed here throws at
                    // the cast instead of leaving the state as it was.
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ServerError).message,
                    )
                }
                3 -> {
                    val state = state as SupportState
                    // Cases 3 and 4 give the same update for the same input; the message and
                    // isSupportErrorVisible are set in one copy.
                    state.copy(
                            setSupportErrorMessage = ((result as Err<*>).value as ServerError).message,
                            isSupportErrorVisible = true,
                    )
                }
                4 -> {
                    val state = state as SupportState
                    state.copy(
                            setSupportErrorMessage = ((result as Err<*>).value as ServerError).message,
                            isSupportErrorVisible = true,
                    )
                }
                5 -> {
                    val state = state as CreatePostState
                    // Besides setting the message, it empties suggestedUsers, so a failure also
                    // drops any suggestions shown before.
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                            suggestedUsers = emptyList(),
                    )
                }
                6 -> {
                    val state = state as ThreadScreenState
                    // Cases 6, 7 and 10 through 13 change only errorMessage, while 8 and 9 also
                    // turn loading flags off.
                    state.copy(errorMessage = ((result as Err<*>).value as ApiError).message)
                }
                7 -> {
                    val state = state as ThreadScreenState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                8 -> {
                    val state = state as ThreadScreenState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                            isFirstTimeLoading = false,
                    )
                }
                9 -> {
                    val state = state as ThreadScreenState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                            isCommentLoading = false,
                            isRefreshing = false,
                    )
                }
                10 -> {
                    val state = state as ThreadScreenState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                11 -> {
                    val state = state as ThreadScreenState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                12 -> {
                    val state = state as ThreadScreenState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                13 -> {
                    val state = state as ThreadScreenState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                14 -> {
                    val state = state as CreatePasswordState
                    // It stores the server message in errorMsg but sets showError and
                    // showPasswordError to false and isSubmitted to true.
                    state.copy(
                            errorMsg = ((result as Err<*>).value as ServerError).message,
                            showError = false,
                            isSubmitted = true,
                            showPasswordError = false,
                    )
                }
                15 -> {
                    val state = state as FeedScreenState
                    // On failure this sets welnetixSuggestions to null, while case 19 fills the
                    // same field on success.
                    state.copy(
                            refreshError = ((result as Err<*>).value as ApiError).message,
                            welnetixSuggestions = null,
                    )
                }
                16 -> {
                    val state = state as FeedScreenState
                    // Cases 16 and 17 also set isLoading and isRefreshing to false, while case 18
                    // leaves both as they were.
                    state.copy(
                            refreshError = ((result as Err<*>).value as ApiError).message,
                            isLoading = false,
                            isRefreshing = false,
                    )
                }
                17 -> {
                    val state = state as FeedScreenState
                    state.copy(
                            refreshError = ((result as Err<*>).value as ApiError).message,
                            isLoading = false,
                            isRefreshing = false,
                    )
                }
                18 -> {
                    val state = state as FeedScreenState
                    state.copy(
                            refreshError = ((result as Err<*>).value as ApiError).message,
                    )
                }
                19 -> {
                    val state = state as FeedScreenState
                    state.copy(
                            welnetixSuggestions = (((result as Ok<*>).value as Ok<*>).value as SuggestionListDto)
                            .suggestions,
                    )
                }
                20 -> {
                    val state = state as PostActionsState
                    // Cases 20 to 23, 25 and 26 each set only errorMessage from an ApiError.
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                21 -> {
                    val state = state as PostActionsState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                22 -> {
                    val state = state as PostActionsState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                23 -> {
                    val state = state as PostActionsState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                24 -> {
                    val state = state as PostActionsState
                    // This is an Ok-in-Ok holding a ReactionsList. A null reactionsList becomes an
                    // empty list, and toList builds a new list, so the state does not share the
                    // DTO's collection.
                    state.copy(
                            reactionList = (((result as Ok<*>).value as Ok<*>).value as ReactionsList)
                            .reactionsList
                            ?.toList()
                        ?: emptyList(),
                    )
                }
                25 -> {
                    val state = state as PostActionsState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                26 -> {
                    val state = state as PostActionsState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ApiError).message,
                    )
                }
                27 -> {
                    val state = state as ForgotPasswordState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ServerError).message ?: "",
                            showAccountNotExistError = false,
                    )
                }
                28 -> {
                    val state = state as FriendsListScreenState
                    // totalPage is reset to 0 in the same copy as the message.
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ServerError).message,
                            totalPage = 0,
                    )
                }
                else -> {
                    // Any case value outside 0 to 28, negatives included, lands here and gets the
                    // same FriendsListScreenState update as case 28.
                    val state = state as FriendsListScreenState
                    state.copy(
                            errorMessage = ((result as Err<*>).value as ServerError).message,
                            totalPage = 0,
                    )
                }
            }
    }
