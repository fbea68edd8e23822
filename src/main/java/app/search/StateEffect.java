/*
 * Handles one FeedEvent on the search screen. Method a stores the event in a fresh copy and invoke
 * runs that copy with Unit. l turns reaction, removal and friend-status events into search intents
 * sent to loadingState, cast to Function1. It opens chat, hashtag or profile screens through the
 * Z2.a_2 held in errorSink, and it sets the W.o0_2 onEvent to true when a profile event has no
 * usable user id. IgnoredFeedEvent does nothing, and an event of any unmatched type throws Xf.q_2.
 */
package app.search;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import chat.ChatScreen;
import app.profile.CreatePostScreen;
import app.chat.ui2.HashtagScreen;
import app.feed.action.FeedEvent;
import postactions.IgnoredFeedEvent;
import app.feed.action.OnAddReaction;
import app.feed.action.OnRemovePostActions;
import app.feed.action.OnRemovePostActionsError;
import app.feed.action.OnRemovePostActionsSuccess;
import app.feed.action.OnRemoveReaction;
import app.feed.action.OpenPostActionsChatScreen;
import app.feed.action.OpenPostActionsHashtagScreen;
import app.feed.action.OpenUserProfile;
import app.feed.action.UpdatePostFriendStatus;

public final class StateEffect extends dg.j_2 implements Function2 {
    public Object event;
    public final Z2.a_2 errorSink;
    public final sg.g_2 loadingState;
    public final W.o0_2 onEvent;

    public StateEffect(sg.g_2 intentHandler, Z2.a_2 controller, W.o0_2 state, Continuation continuation) {
        super(2, continuation);
        this.loadingState = intentHandler;
        this.errorSink = controller;
        this.onEvent = state;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        StateEffect stateEffect = new StateEffect(this.loadingState, this.errorSink, this.onEvent, continuation);
        // l takes the event back out of this field, so the copy must carry it before l is called.
        stateEffect.event = obj;
        return stateEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateEffect) a((Continuation) obj2, (FeedEvent) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        FeedEvent feedEvent = (FeedEvent) this.event;
        sg.g_2 intentHandler = this.loadingState;
        if (feedEvent instanceof OnAddReaction) {
            OnAddReaction onAddReaction = (OnAddReaction) feedEvent;
            ((Function1) intentHandler).invoke(new AddReactionUser(onAddReaction.postId, onAddReaction.reaction));
        } else {
            boolean z = feedEvent instanceof OnRemovePostActions;
            Z2.a_2 navigator = this.errorSink;
            if (z) {
                ((Function1) intentHandler).invoke(new RemovePostFromFeeds(((OnRemovePostActions) feedEvent).postId));
            } else if (feedEvent instanceof OnRemovePostActionsError) {
                OnRemovePostActionsError onRemovePostActionsError = (OnRemovePostActionsError) feedEvent;
                String str = onRemovePostActionsError.error;
                // A missing error text becomes an empty string, so RemovePostError is always built
                // with a non-null message.
                if (str == null) {
                    str = "";
                }
                ((Function1) intentHandler).invoke(new RemovePostError(onRemovePostActionsError.postId, str));
            } else if (feedEvent instanceof OnRemovePostActionsSuccess) {
                ((Function1) intentHandler).invoke(new RemovePostFromList(((OnRemovePostActionsSuccess) feedEvent).postId));
            } else if (feedEvent instanceof OnRemoveReaction) {
                ((Function1) intentHandler).invoke(new RemoveReaction(((OnRemoveReaction) feedEvent).postId));
            } else if (!(feedEvent instanceof IgnoredFeedEvent)) {
                if (feedEvent instanceof UpdatePostFriendStatus) {
                    UpdatePostFriendStatus updatePostFriendStatus = (UpdatePostFriendStatus) feedEvent;
                    String str2 = updatePostFriendStatus.userId;
                    // A friend-status update without a user id is dropped and no intent is sent.
                    if (str2 != null) {
                        ((Function1) intentHandler).invoke(new UpdateFriendStatus(str2, updatePostFriendStatus.friendStatus));
                    }
                } else if (feedEvent instanceof OpenPostActionsChatScreen) {
                    ChatScreen screen = new ChatScreen(((OpenPostActionsChatScreen) feedEvent).chatId);
                    // The chat screen is pushed only when navigator.c() does not return a
                    // ChatScreen. Otherwise this event's chatId is not navigated to.
                    if (!(navigator.c() instanceof ChatScreen)) {
                        navigator.f(screen);
                    }
                } else if (feedEvent instanceof OpenPostActionsHashtagScreen) {
                    HashtagScreen screen2 = new HashtagScreen(((OpenPostActionsHashtagScreen) feedEvent).hashtag, null, 2, null);
                    // The same check applies to HashtagScreen, so a hashtag event is ignored while
                    // navigator.c() returns one, even when the hashtag differs.
                    if (!(navigator.c() instanceof HashtagScreen)) {
                        navigator.f(screen2);
                    }
                } else {
                    if (!(feedEvent instanceof OpenUserProfile)) {
                        // Any FeedEvent subtype not matched above ends here and throws, so a new
                        // event type needs its own branch.
                        throw new Xf.q_2();
                    }
                    OpenUserProfile openUserProfile = (OpenUserProfile) feedEvent;
                    String str3 = openUserProfile.userId;
                    // A null userId, or one for which Dh.K_2.D returns true, sets onEvent to true
                    // instead of opening a screen.
                    if (str3 == null || Dh.K_2.D(str3)) {
                        this.onEvent.setValue(Boolean.TRUE);
                    } else {
                        // The profile branch pushes a CreatePostScreen for the user id, again only
                        // when navigator.c() does not already return one.
                        CreatePostScreen screen3 = new CreatePostScreen(openUserProfile.userId);
                        if (!(navigator.c() instanceof CreatePostScreen)) {
                            navigator.f(screen3);
                        }
                    }
                }
            }
        }
        return Xf.V_2.a;
    }
}
