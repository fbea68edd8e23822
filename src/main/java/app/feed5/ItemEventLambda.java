/*
 * Turns a tap on a reaction's user into one action sent to the callback, chosen by kind. Cases 0–3
 * and the default tolerate a null item, while cases 4–8 dereference item directly and throw
 * NullPointerException if it is null. Friend actions go out only when the actor has user data:
 * cases 0–2 put reactionId in the second argument slot with 5, and cases 4–6 put it in the third
 * slot with 3. Cases 3 and 7 send ChatClicked even when there is no user.
 */
package app.feed5;

import app.feed.action.AcceptFriendRequest;
import app.feed.action.AddFriend;
import app.feed.action.CancelFriendRequest;
import app.feed.action.ChatClicked;
import app.feed.model.ReactionUser;
import app.feed.model.UserDetails;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sg.g_2;
import Xf.V_2;

public final class ItemEventLambda implements Function0 {
    public final int kind;
    public final ReactionUser item;
    public final g_2 callback;

    /**
     * The two constructors take the same three values in different order and leave the object in
     * the same state.
     */
    public ItemEventLambda(ReactionUser item, g_2 callback, int kind) {
        this.kind = kind;
        this.item = item;
        this.callback = callback;
    }

    public ItemEventLambda(g_2 callback, ReactionUser item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ReactionUser reaction = this.item;
                // Walks reaction, then actor, then userData, and yields null at the first missing
                // link, so the guard below covers every null along the way.
                UserDetails user = (reaction != null && reaction.actor != null) ? reaction.actor.userData : null;
                if (reaction != null && user != null) {
                    ((Function1) this.callback).invoke(new AddFriend(null, reaction.reactionId, null, user.userId, 5, null));
                }
                break;
            case 1:
                ReactionUser reaction2 = this.item;
                UserDetails user2 = (reaction2 != null && reaction2.actor != null) ? reaction2.actor.userData : null;
                if (reaction2 != null && user2 != null) {
                    // Unlike case 0, cancelling requires a non-null reactionId. Without one,
                    // nothing is sent.
                    String reqId = reaction2.reactionId;
                    if (reqId != null) {
                        ((Function1) this.callback).invoke(new CancelFriendRequest(null, reqId, null, user2.userId, 5, null));
                    }
                }
                break;
            case 2:
                ReactionUser reaction3 = this.item;
                UserDetails user3 = (reaction3 != null && reaction3.actor != null) ? reaction3.actor.userData : null;
                if (reaction3 != null && user3 != null) {
                    String reqId2 = reaction3.reactionId;
                    if (reqId2 != null) {
                        ((Function1) this.callback).invoke(new AcceptFriendRequest(null, reqId2, null, user3.userId, 5, null));
                    }
                }
                break;
            // String.valueOf on a null Integer yields the text "null", so a user id of 42 is sent
            // as "42" and a missing user as "null".
            case 3:
                ((Function1) this.callback).invoke(new ChatClicked(String.valueOf((this.item == null || this.item.actor == null || this.item.actor.userData == null) ? null : Integer.valueOf(this.item.actor.userData.userId))));
                break;
            case 4:
                ReactionUser reaction4 = this.item;
                // There is no null check on reaction4 itself, so a null item throws
                // NullPointerException before anything is sent.
                UserDetails user4 = reaction4.actor != null ? reaction4.actor.userData : null;
                if (user4 != null) {
                    ((Function1) this.callback).invoke(new AddFriend(null, null, reaction4.reactionId, user4.userId, 3, null));
                }
                break;
            case 5:
                ReactionUser reaction5 = this.item;
                UserDetails user5 = reaction5.actor != null ? reaction5.actor.userData : null;
                if (user5 != null) {
                    ((Function1) this.callback).invoke(new CancelFriendRequest(null, null, reaction5.reactionId, user5.userId, 3, null));
                }
                break;
            case 6:
                ReactionUser reaction6 = this.item;
                UserDetails user6 = reaction6.actor != null ? reaction6.actor.userData : null;
                if (user6 != null) {
                    ((Function1) this.callback).invoke(new AcceptFriendRequest(null, null, reaction6.reactionId, user6.userId, 3, null));
                }
                break;
            case 7:
                ((Function1) this.callback).invoke(new ChatClicked(String.valueOf((this.item.actor == null || this.item.actor.userData == null) ? null : Integer.valueOf(this.item.actor.userData.userId))));
                break;
            case 8:
                // Only this case among 4–8 checks reactionId before dispatch. The id goes into the
                // third slot with 3, whereas the default case puts it in the second slot with 5.
                if (this.item.reactionId != null) {
                    ((Function1) this.callback).invoke(new ShowReactions(null, null, this.item.reactionId, true, 3, null));
                }
                break;
            default:
                // Every kind outside 0–8 lands here, including negative values.
                ReactionUser reaction7 = this.item;
                if (reaction7 != null) {
                    String parentId = reaction7.reactionId;
                    if (parentId != null) {
                        ((Function1) this.callback).invoke(new ShowReactions(null, parentId, null, true, 5, null));
                    }
                }
                break;
        }
        return V_2.a;
    }
}
