/*
 * Takes the current FriendsListScreenState and returns a copy changed according to the stored
 * action, with mode choosing which action type is expected.
 */
package app.friends2;

public final class FriendEventMapper implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final FriendsListAction state;

    public FriendEventMapper(FriendsListAction friendsListAction, int mode) {
        this.mode = mode;
        this.state = friendsListAction;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.mode;
        FriendsListScreenState value = (FriendsListScreenState) p1;

        switch (i) {
            // Mode 0 casts the stored action to PullRefreshing, so any other action type throws
            // ClassCastException. The copy gets an empty list and the action's isRefreshing flag.
            case 0:
                PullRefreshing pullRefreshing = (PullRefreshing) this.state;
                return FriendsListScreenState.copy(
                        value,
                        false,
                        null,
                        1,
                        1,
                        collections.EmptyList.INSTANCE,
                        null,
                        null,
                        pullRefreshing.isRefreshing,
                        false,
                        1479
                );

            // Every mode other than 0 casts to ShowToastMessage and passes its isShow into the
            // copy. For example, ShowToastMessage(true) yields a state built with true in that
            // slot.
            default:
                ShowToastMessage showToastMessage = (ShowToastMessage) this.state;
                return FriendsListScreenState.copy(
                        value,
                        false,
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        false,
                        showToastMessage.isShow,
                        1023
                );
        }
    }
}
