/*
 * Maps one FeedEvent per run to a reaction. invoke builds a fresh instance through a with the
 * event in items, then runs invokeSuspend once. Reaction and post-removal events become actions
 * sent through the sink, which is called as a Function1. Open-screen events build a screen object
 * and pass it to the store's f only when c's result is not already of that screen type. A profile
 * request whose userId is null, or for which D holds, sets the MutableState to true instead. Two
 * event kinds are accepted and ignored, and any other subtype throws NoWhenBranchMatchedException.
 */
package app.feed5;

import W.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import app.chat.messages.MessageActions;
import app.chat.ui2.HashtagScreen;
import app.feed.action.FeedEvent;
import app.feed.action.OnAddReaction;
import app.feed.action.OnRemovePostActions;
import app.feed.action.OnRemovePostActionsError;
import app.feed.action.OnRemovePostActionsSuccess;
import app.feed.action.OnRemoveReaction;
import app.feed.action.OpenFeedDetails;
import app.feed.action.OpenPostActionsChatScreen;
import app.feed.action.OpenPostActionsHashtagScreen;
import app.feed.action.OpenUserProfile;
import app.feed.action.UpdatePostFriendStatus;
import app.profile.CreatePostScreen;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateEventEffect extends SuspendLambda implements Function2 {
    /**
     * Holds the FeedEvent for this run and is set only by a. If it is left null, every instanceof
     * test fails and the run throws.
     */
    public Object items;
    public final sg.g_2 sink;
    public final Z2.a_2 store;
    public final MutableState state;

    public StateEventEffect(sg.g_2 sink, Z2.a_2 navigator, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.sink = sink;
        this.store = navigator;
        this.state = mutableState;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        Z2.a_2 navigator = this.store;
        MutableState mutableState = this.state;
        // The copy shares the sink, store and state references with this instance.
        StateEventEffect stateEventEffect = new StateEventEffect(this.sink, navigator, mutableState, continuation);
        stateEventEffect.items = obj;
        return stateEventEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FeedEvent feedEvent = (FeedEvent) obj;
        StateEventEffect stateEventEffect = (StateEventEffect) a((Continuation) obj2, feedEvent);
        Unit unit = Unit.INSTANCE;
        stateEventEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FeedEvent feedEvent = (FeedEvent) this.items;
        // OnRemovePostActions and OnRemovePostActionsSuccess both send the same
        // RemovePostFromFeeds action for their post id. Error and open-details events fall through
        // with nothing sent.
        if (feedEvent instanceof OnAddReaction) {
            // Passes the foreign id and the reaction payload unchanged into AddReactionUser.
            OnAddReaction onAddReaction = (OnAddReaction) feedEvent;
            ((Function1) this.sink).invoke(new AddReactionUser(onAddReaction.foreignId, onAddReaction.reaction));
        } else if (feedEvent instanceof OnRemovePostActions) {
            ((Function1) this.sink).invoke(new RemovePostFromFeeds(((OnRemovePostActions) feedEvent).postId));
        } else if (feedEvent instanceof OnRemovePostActionsError) {
            // nothing to handle
        } else if (feedEvent instanceof OnRemovePostActionsSuccess) {
            ((Function1) this.sink).invoke(new RemovePostFromFeeds(((OnRemovePostActionsSuccess) feedEvent).postId));
        } else if (feedEvent instanceof OnRemoveReaction) {
            ((Function1) this.sink).invoke(new RemoveReaction(((OnRemoveReaction) feedEvent).reactionId));
        } else if (feedEvent instanceof OpenFeedDetails) {
            // nothing to handle
        } else if (feedEvent instanceof UpdatePostFriendStatus) {
            // Forwards the post, comment, reply and user ids unchanged in one UpdateFriendStatus
            // action.
            UpdatePostFriendStatus updatePostFriendStatus = (UpdatePostFriendStatus) feedEvent;
            ((Function1) this.sink).invoke(new UpdateFriendStatus(updatePostFriendStatus.postId, updatePostFriendStatus.commentId, updatePostFriendStatus.commentReplyId, updatePostFriendStatus.userId));
        } else if (feedEvent instanceof OpenPostActionsChatScreen) {
            // The screen object is built before the check. It is dropped when c already returns a
            // MessageActions, so f is not handed a second one.
            MessageActions message_screen = new MessageActions(((OpenPostActionsChatScreen) feedEvent).channelId);
            // open the screen only when one of its kind is not already on top
            if (!(this.store.c() instanceof MessageActions)) {
                this.store.f(message_screen);
            }
        } else if (feedEvent instanceof OpenPostActionsHashtagScreen) {
            // The hashtag is the only value taken from the event. The remaining constructor
            // arguments are fixed.
            HashtagScreen hashTagScreen = new HashtagScreen(((OpenPostActionsHashtagScreen) feedEvent).hashtag, null, 2, null);
            // Same guard as the chat branch: f runs only when c does not return a HashtagScreen.
            if (!(this.store.c() instanceof HashtagScreen)) {
                this.store.f(hashTagScreen);
            }
        } else if (feedEvent instanceof OpenUserProfile) {
            OpenUserProfile openUserProfile = (OpenUserProfile) feedEvent;
            String str = openUserProfile.userId;
            // With a null userId, or one for which D holds, nothing is navigated. Only the state
            // flag is set to true.
            if (str == null || Dh.K_2.D(str)) {
                this.state.setValue(Boolean.TRUE);
            } else {
                // Otherwise a CreatePostScreen is built from the id and passed to f under the same
                // type check against c as the other screens.
                CreatePostScreen createPostScreen = new CreatePostScreen(openUserProfile.userId);
                if (!(this.store.c() instanceof CreatePostScreen)) {
                    this.store.f(createPostScreen);
                }
            }
        } else {
            // Reached by any FeedEvent subtype not listed above and by a null items.
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
