/*
 * Applies one Result from a flow to the feed view model, choosing the path by the index fixed at
 * construction: 0 runs the block path and any other value runs the unblock path. Both paths write
 * an Err into exceptionResponse. On an Ok they unwrap a BlockedUserListResponseDto and act only
 * when its success is exactly true. They then update the repository's blocked set for the user,
 * reduce state, and finally publish a ProfileBlockedUserScreenResult, in that order.
 */
package app.profile

import kotlinx.coroutines.flow.FlowCollector
import app.blockedusers.BlockedUserListResponseDto
import result.Err
import result.Ok
import result.Result

/**
 * Handles the result of blocking (index 0) or unblocking (any other index) a user.
 */
class ActionFlowCollector(private val viewModel: FeedViewModel,private val user: Int,private val index: Int):  FlowCollector<Result> {
    override suspend fun emit(value: Result) {
        // Any non-zero index, including negative ones, takes the else branch, so only 0 blocks.
        when (index) {
            0 -> {
                when (value) {
                    is Err -> {
                        viewModel.reduceState(
                            app.profile.StateReducer {
                                copy(
                                    exceptionResponse = value.error
                                )
                            }
                        )
                    }

                    is Ok -> {
                        val data: BlockedUserListResponseDto = value.value.value
                        // A null or false success is ignored, with no state change and no screen
                        // result, so the caller gets no signal at all.
                        if (data.success == true) {
                            viewModel.userDataRepository.addBlockedUser(user)

                            viewModel.reduceState(
                                app.profile.StateReducer { copy(responseSuccessBoolean = true) }
                            )

                            viewModel.screenResultProvider.setResult(
                                ProfileBlockedUserScreenResult(responseBlockBoolean = true)
                            )
                        }


                    }
                }
            }

            else -> {
                when (value) {
                    is Err -> {
                        viewModel.reduceState(
                            app.profile.StateReducer {
                                copy(
                                    exceptionResponse = value.error
                                )
                            }
                        )
                    }

                    is Ok -> {
                        val data: BlockedUserListResponseDto = value.value.value
                        if (data.success == true) {
                            viewModel.userDataRepository.removeBlockedUser(user)
                            // Unlike the block path, which copies in a fixed flag, state here is
                            // reduced with whatever reducer clearState builds for this user.
                            viewModel.reduceState(viewModel.clearState(user))
                            viewModel.screenResultProvider.setResult(
                                ProfileBlockedUserScreenResult(responseBlockBoolean = true)
                            )
                        }


                    }
                }
            }
        }
    }
}
