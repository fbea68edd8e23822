/*
 * Zero-argument callback that reports a click for the user in state: it sends one click action to
 * eventListener, then one screen event to screenListener, and returns Unit. Tags 0, 2, 4, 6 and 8
 * send UserClicked, and only when userId is non-null; tags 1, 3, 5, 7 and any unmatched value
 * always send ChatClicked. Each tag pair picks the screen event: 0-1 FetchItemRequest, then 2-3,
 * 4-5, 6-7 and 8-9 the ShowReactions of feed3, feed4, feed5 and feed6.
 */
package app.profile;

import app.feed.action.ChatClicked;
import app.feed.action.UserClicked;
import app.reactions.Reaction2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FriendRequestCountEffect implements Function0 {

    public final Reaction2 state;
    public final Function1 screenListener;
    // selects which pair of actions invoke() emits
    public final int tag;
    public final Function1 eventListener;

    /**
     * Both constructors store the same four fields and differ only in parameter order, so callers
     * must follow the order of the one they call.
     */
    public FriendRequestCountEffect(Function1 eventListener, Reaction2 state, Function1 screenListener, int tag) {
        this.tag = tag;
        this.eventListener = eventListener;
        this.state = state;
        this.screenListener = screenListener;
    }

    public FriendRequestCountEffect(Reaction2 state, Function1 eventListener, Function1 screenListener, int tag) {
        this.tag = tag;
        this.state = state;
        this.eventListener = eventListener;
        this.screenListener = screenListener;
    }

    @Override
    public Object invoke() {
        // Each branch returns Unit.INSTANCE, so callers get no sign of whether anything was sent.
        switch (this.tag) {
            case 0:
                // userId is read once into a local so the null check and intValue() see the same
                // value; for userId 42 the action carries "42".
                Number clickedUserId$iv = this.state.userId;
                if (clickedUserId$iv != null) {
                    int uid = clickedUserId$iv.intValue();
                    this.eventListener.invoke(new UserClicked(String.valueOf(uid)));
                    // Sent only after the click action, and skipped together with it when userId
                    // is null.
                    this.screenListener.invoke(new FetchItemRequest(null, false, 1, null));
                }
                return Unit.INSTANCE;
            case 1:
                // There is no null check here: String.valueOf turns a null userId into the text
                // "null" instead of throwing.
                this.eventListener.invoke(new ChatClicked(String.valueOf(this.state.userId)));
                this.screenListener.invoke(new FetchItemRequest(null, false, 1, null));
                return Unit.INSTANCE;
            case 2:
                Number clickedUserId$iv2 = this.state.userId;
                if (clickedUserId$iv2 != null) {
                    int uid2 = clickedUserId$iv2.intValue();
                    this.eventListener.invoke(new UserClicked(String.valueOf(uid2)));
                    this.screenListener.invoke(new app.feed3.ShowReactions(null, false, 1, null));
                }
                return Unit.INSTANCE;
            case 3:
                this.eventListener.invoke(new ChatClicked(String.valueOf(this.state.userId)));
                this.screenListener.invoke(new app.feed3.ShowReactions(null, false, 1, null));
                return Unit.INSTANCE;
            case 4:
                Number clickedUserId$iv3 = this.state.userId;
                if (clickedUserId$iv3 != null) {
                    int uid3 = clickedUserId$iv3.intValue();
                    this.eventListener.invoke(new UserClicked(String.valueOf(uid3)));
                    this.screenListener.invoke(new app.feed4.ShowReactions(null, false, 1, null));
                }
                return Unit.INSTANCE;
            case 5:
                this.eventListener.invoke(new ChatClicked(String.valueOf(this.state.userId)));
                this.screenListener.invoke(new app.feed4.ShowReactions(null, false, 1, null));
                return Unit.INSTANCE;
            case 6:
                Number clickedUserId$iv4 = this.state.userId;
                if (clickedUserId$iv4 != null) {
                    int uid4 = clickedUserId$iv4.intValue();
                    this.eventListener.invoke(new UserClicked(String.valueOf(uid4)));
                    // The feed5 ShowReactions takes a longer argument list than the other screen
                    // events.
                    this.screenListener.invoke(new app.feed5.ShowReactions(null, null, null, false, 7, null));
                }
                return Unit.INSTANCE;
            case 7:
                this.eventListener.invoke(new ChatClicked(String.valueOf(this.state.userId)));
                this.screenListener.invoke(new app.feed5.ShowReactions(null, null, null, false, 7, null));
                return Unit.INSTANCE;
            case 8:
                Number clickedUserId$iv5 = this.state.userId;
                if (clickedUserId$iv5 != null) {
                    int uid5 = clickedUserId$iv5.intValue();
                    this.eventListener.invoke(new UserClicked(String.valueOf(uid5)));
                    this.screenListener.invoke(new app.feed6.ShowReactions(null, false, 1, null));
                }
                return Unit.INSTANCE;
            // Reached for tag 9 and for any value outside 0-8, including negatives.
            default:
                this.eventListener.invoke(new ChatClicked(String.valueOf(this.state.userId)));
                this.screenListener.invoke(new app.feed6.ShowReactions(null, false, 1, null));
                return Unit.INSTANCE;
        }
    }
}
