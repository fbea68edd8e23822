/*
 * Builds click handlers for one feed item: each instance captures a FeedResult, a Function1
 * callback and a kind. invoke maps the kind to the value handed to the callback. Kinds 0 and 5
 * pass the item itself, kinds 1 to 3 build friend-request actions, kind 4 a chat action, kind 6 a
 * reactions request and any other kind a post-actions removal. Branches whose required data is
 * missing skip the callback, and every path returns Unit.
 */
package app.profile;

import app.feed.action.AcceptFriendRequest;
import app.feed.action.AddFriend;
import app.feed.action.CancelFriendRequest;
import app.feed.action.ChatClicked;
import app.feed.action.RemovePostActions;
import app.feed.model.Actor;
import app.feed.model.FeedResult;
import app.feed.model.UserDetails;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventDispatchAction implements Function0 {

    /**
     * Selects the branch in invoke; values outside 0 to 6 all fall to the default branch.
     */
    public final int kind;

    /**
     * May be null; kinds 0 and 5 pass it on unchecked, while every other branch tests it before
     * reading its fields.
     */
    public final FeedResult model;

    public final Function1 onAction;

    public EventDispatchAction(FeedResult feedResult, Function1 function1, int i) {
        this.kind = i;
        this.model = feedResult;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        Actor actor;
        UserDetails userDetails;
        Object obj = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Function1 callback = this.onAction;
                FeedResult item = this.model;
                callback.invoke(item);
                return obj;
            }
            case 1: {
                Function1 callback = this.onAction;
                FeedResult item = this.model;
                // The whole chain of item, actor and userDetails must be non-null, otherwise the
                // callback is skipped. The action receives the item's id and the user's id, with
                // null and 6 in the remaining arguments as written.
                if (item != null && (actor = item.actor) != null && (userDetails = actor.userDetails) != null) {
                    AddFriend addFriend = new AddFriend(item.id, null, null, userDetails.userId, 6, null);
                    callback.invoke(addFriend);
                }
                return obj;
            }
            case 2: {
                Function1 callback = this.onAction;
                FeedResult item = this.model;
                // Uses the same null chain as kind 1, so an item without user details sends no
                // cancel.
                if (item != null && (actor = item.actor) != null && (userDetails = actor.userDetails) != null) {
                    CancelFriendRequest cancelFriendRequest = new CancelFriendRequest(item.id, null, null, userDetails.userId, 6, null);
                    callback.invoke(cancelFriendRequest);
                }
                return obj;
            }
            case 3: {
                Function1 callback = this.onAction;
                FeedResult item = this.model;
                if (item != null && (actor = item.actor) != null && (userDetails = actor.userDetails) != null) {
                    AcceptFriendRequest acceptFriendRequest = new AcceptFriendRequest(item.id, null, null, userDetails.userId, 6, null);
                    callback.invoke(acceptFriendRequest);
                }
                return obj;
            }
            case 4: {
                Function1 callback = this.onAction;
                FeedResult item = this.model;
                Integer userId;
                // Unlike kinds 1 to 3, this branch always calls back. When the chain breaks,
                // userId stays null, and String.valueOf then yields the text "null" as the chat
                // argument.
                if (item != null && (actor = item.actor) != null && (userDetails = actor.userDetails) != null) {
                    userId = userDetails.userId;
                } else {
                    userId = null;
                }
                String valueOf = String.valueOf(userId);
                ChatClicked chatClicked = new ChatClicked(valueOf);
                callback.invoke(chatClicked);
                return obj;
            }
            case 5: {
                Function1 callback = this.onAction;
                FeedResult item = this.model;
                callback.invoke(item);
                return obj;
            }
            case 6: {
                Function1 callback = this.onAction;
                FeedResult item = this.model;
                // Both the item and its id must be non-null; the flag true is passed to
                // ShowReactions as given.
                if (item != null) {
                    String str = item.id;
                    if (str != null) {
                        ShowReactions showReactions = new ShowReactions(str, true);
                        callback.invoke(showReactions);
                    }
                }
                return obj;
            }
            // Reached for kind 7 and any other value outside 0 to 6; like kind 6, it needs a
            // non-null item and a non-null id.
            default: {
                Function1 callback = this.onAction;
                FeedResult item = this.model;
                if (item != null) {
                    String str = item.id;
                    if (str != null) {
                        RemovePostActions removePostActions = new RemovePostActions(str);
                        callback.invoke(removePostActions);
                    }
                }
                return obj;
            }
        }
    }

    /**
     * Fills the same fields as the other constructor with its first two parameters swapped, so
     * either order gives identical behaviour.
     */
    public EventDispatchAction(Function1 function1, FeedResult feedResult, int i) {
        this.kind = i;
        this.onAction = function1;
        this.model = feedResult;
    }
}
