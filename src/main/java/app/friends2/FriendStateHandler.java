/*
 * Reacts to a Result about one user on behalf of a FriendsViewModel. An Err result changes the
 * screen state through a mapper passed to updateState, and an Ok result refreshes that user's
 * friend status through refreshFriendStatus. The mode picks the status written on success: 0 gives
 * FRIENDS, 1 gives REQUEST_SENT, and any other value gives NO_FRIEND; that last branch also uses
 * ResultToStateMapper instead of ResultMapper for errors. A value that is neither Err nor Ok
 * throws IllegalEnumException.
 */
package app.friends2;

import app.editusername.ResultMapper;

public final class FriendStateHandler implements kotlinx.coroutines.flow.FlowCollector {

    public final int mode;
    public final FriendsViewModel owner;
    /**
     * User whose status is refreshed after a successful result; the error branches do not read it.
     */
    public final int userId;

    public FriendStateHandler(FriendsViewModel friendsViewModel, int userId, int mode) {
        this.mode = mode;
        this.owner = friendsViewModel;
        this.userId = userId;
    }

    @Override
    public final Object g(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0: {
                results.Result result = (results.Result) value;
                boolean z = result instanceof result.Err;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                FriendsViewModel friendsViewModel = this.owner;
                Object objRefreshFriendStatus;
                if (z) {
                    // The error branch only touches screen state; the user's friend status is left
                    // as it was.
                    ResultMapper resultMapper = new ResultMapper(result, 28);
                    objRefreshFriendStatus = friendsViewModel.updateState(resultMapper, continuation);
                    // Only the suspension marker is passed up; any finished result is replaced by
                    // Unit.
                    if (objRefreshFriendStatus != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return unit;
                    }
                } else if (result instanceof result.Ok) {
                    // Success in mode 0 marks this user as FRIENDS. For example, mode 0 with user
                    // 42 and an Ok result calls refreshFriendStatus(owner, 42, FRIENDS,
                    // continuation).
                    FriendStatus friendStatus = FriendStatus.FRIENDS;
                    objRefreshFriendStatus = FriendsViewModel.refreshFriendStatus(friendsViewModel, this.userId, friendStatus, continuation);
                    if (objRefreshFriendStatus != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return unit;
                    }
                } else {
                    // Result is expected to be either Err or Ok; any other subtype ends here with
                    // an exception.
                    throw new core.IllegalEnumException();
                }
                return objRefreshFriendStatus;
            }

            case 1: {
                results.Result result2 = (results.Result) value;
                boolean z2 = result2 instanceof result.Err;
                kotlin.Unit unit1 = kotlin.Unit.INSTANCE;
                FriendsViewModel friendsViewModel2 = this.owner;

                Object objRefreshFriendStatus;

                if (z2) {
                    // Mode 1 follows mode 0 but builds its error mapper with 29 instead of 28.
                    ResultMapper resultMapper = new ResultMapper(result2, 29);

                    objRefreshFriendStatus = friendsViewModel2.updateState(resultMapper, continuation);

                    if (objRefreshFriendStatus != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return unit1;
                    }
                } else if (result2 instanceof result.Ok) {
                    // Success in mode 1 records that a request was sent to this user rather than
                    // that the two are friends.
                    FriendStatus friendStatus2 = FriendStatus.REQUEST_SENT;
                    int userId = this.userId;
                    objRefreshFriendStatus = FriendsViewModel.refreshFriendStatus(friendsViewModel2, userId, friendStatus2, continuation);

                    if (objRefreshFriendStatus != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return unit1;
                    }
                } else {
                    throw new core.IllegalEnumException();
                }
                return objRefreshFriendStatus;
            }

            default: {
                results.Result result3 = (results.Result) value;

                boolean z3 = result3 instanceof result.Err;
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                FriendsViewModel friendsViewModel3 = this.owner;

                if (z3) {
                    // The default mode maps errors with ResultToStateMapper instead of
                    // ResultMapper.
                    ResultToStateMapper resultToStateMapper = new ResultToStateMapper(result3, 0);
                    Object objRefreshFriendStatus3 =
                            friendsViewModel3.updateState(resultToStateMapper, continuation);

                    if (objRefreshFriendStatus3 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return unit3;
                    }
                    return objRefreshFriendStatus3;

                } else if (result3 instanceof result.Ok) {
                    // Success in the default mode resets the user's status to NO_FRIEND.
                    FriendStatus friendStatus3 = FriendStatus.NO_FRIEND;
                    int userId = this.userId;
                    Object objRefreshFriendStatus4 =
                            FriendsViewModel.refreshFriendStatus(friendsViewModel3, userId, friendStatus3, continuation);

                    if (objRefreshFriendStatus4 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return unit3;
                    }
                    return objRefreshFriendStatus4;

                } else {
                    throw new core.IllegalEnumException();
                }
            }
        }
    }
}
