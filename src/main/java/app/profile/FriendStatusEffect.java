/*
 * Zero-argument callback that turns the text in statusNameId into a friend-request action for the
 * user in state. The label function chosen by type maps statusNameId to a string; "Add friend"
 * sends AddFriend, "Pending" sends CancelFriendRequest and "Accept" sends AcceptFriendRequest,
 * each carrying userId.intValue(). Any other label, or a null userId, sends nothing, and every
 * path returns Unit.
 */
package app.profile;

import app.feed.action.AcceptFriendRequest;
import app.feed.action.AddFriend;
import app.feed.action.CancelFriendRequest;
import app.feed.action.FeedAction;
import app.chat.ui.IconKt;
import app.ipc.CoroutineLauncher;
import app.reactions.Reaction2;
import kotlin.Unit;
import Xf.X_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FriendStatusEffect implements Function0 {
    public final Reaction2 state;
    public final String statusNameId;
    public final Function1 eventListener;
    public final int type;

    /**
     * type picks the label function in invoke: 0 uses CoroutineLauncher.friendActionLabel, 1 and 2
     * use X_2.f and X_2.g, 3 uses Y0.a_2.o, and any other value uses IconKt.friendActionLabel.
     */
    public FriendStatusEffect(String statusNameId, Reaction2 state, Function1 eventListener, int type) {
        this.type = type;
        this.statusNameId = statusNameId;
        this.state = state;
        this.eventListener = eventListener;
    }

    @Override
    public final Object invoke() {
        // Fields are copied to locals once, so every branch in this call uses the same listener
        // and state references.
        Function1 eventListener = this.eventListener;
        Reaction2 state = this.state;
        FeedAction action;
        // The five branches differ only in which function produces the label; the three string
        // cases and the actions they send are the same in each.
        switch (this.type) {
            case 0:
                // A Java switch on a String calls hashCode on it first, so a null label throws
                // NullPointerException rather than matching no case.
                switch (CoroutineLauncher.friendActionLabel(this.statusNameId)) {
                    // Labels are matched exactly and case-sensitively; a different case or an
                    // extra space matches nothing and no action is sent.
                    case "Add friend": {
                        // The id is read from state inside each case, so a null userId makes the
                        // matched case send nothing instead of failing on intValue().
                        Number userId = state.userId;
                        if (userId != null) {
                            // For userId 17 the action is built with 17 as its id argument.
                            action = new AddFriend(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    // A "Pending" label sends CancelFriendRequest, not AddFriend, for the same
                    // user id.
                    case "Pending": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new CancelFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    // "Accept" sends AcceptFriendRequest with the same id handling as the other
                    // two cases.
                    case "Accept": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new AcceptFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                }
                // Returned whether or not an action was sent, so the caller cannot tell a match
                // from a miss.
                return Unit.INSTANCE;
            case 1:
                // Same mapping as type 0, with X_2.f supplying the label.
                switch (X_2.f(this.statusNameId)) {
                    case "Add friend": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new AddFriend(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    case "Pending": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new CancelFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    case "Accept": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new AcceptFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Same mapping, with X_2.g supplying the label.
                switch (X_2.g(this.statusNameId)) {
                    case "Add friend": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new AddFriend(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    case "Pending": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new CancelFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    case "Accept": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new AcceptFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Same mapping, with Y0.a_2.o supplying the label.
                switch (Y0.a_2.o(this.statusNameId)) {
                    case "Add friend": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new AddFriend(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    case "Pending": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new CancelFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    case "Accept": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new AcceptFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            // Any type other than 0-3, including negatives, lands here.
            default:
                // Same mapping, with IconKt.friendActionLabel supplying the label; a null label
                // throws here too.
                switch (IconKt.friendActionLabel(this.statusNameId)) {
                    case "Add friend": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new AddFriend(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    case "Pending": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new CancelFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                    case "Accept": {
                        Number userId = state.userId;
                        if (userId != null) {
                            action = new AcceptFriendRequest(null, null, null, userId.intValue(), 7, null);
                            eventListener.invoke(action);
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
