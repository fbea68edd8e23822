/*
 * Routes each FeedEvent either to an intent passed to sink or to a screen handed to
 * errorHandler.f. a stores the event in a fresh instance and invoke runs that copy's l
 * immediately, so separate calls never share event. Reaction, post removal and friend-status
 * events become intents, while chat, hashtag and profile events open screens. A profile event with
 * no usable user id only sets loading to true.
 */
package app.chat.ui2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Dh.K_2;
import W.o0_2;
import Xf.V_2;
import Xf.q_2;
import Xf.x_2;
import kotlin.coroutines.Continuation;
import dg.j_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sg.g_2;
import app.chat.messages.MessageActions;
import app.feed.action.FeedEvent;
import app.feed.action.OnAddReaction;
import app.feed.action.OnPostActionsOther;
import app.feed.action.OnRemovePostActions;
import app.feed.action.OnRemovePostActionsError;
import app.feed.action.OnRemovePostActionsSuccess;
import app.feed.action.OnRemoveReaction;
import app.feed.action.OpenPostActionsChatScreen;
import app.feed.action.OpenPostActionsHashtagScreen;
import app.feed.action.OpenUserProfile;
import app.feed.action.UpdatePostFriendStatus;
import app.profile.CreatePostScreen;

public final class EventHandlerAction extends j_2 implements Function2 {
    /**
     * Filled from the constructor's navigator parameter. l reads c() on it and passes new screens
     * to f().
     */
    public final Z2.a_2 errorHandler;
    public Object event;
    /**
     * Set to true only for an OpenUserProfile without a usable user id, and never reset in this
     * class.
     */
    public final o0_2 loading;
    public final g_2 sink;

    public EventHandlerAction(g_2 intentHandler, Z2.a_2 navigator, o0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.sink = intentHandler;
        this.errorHandler = navigator;
        this.loading = mutableState;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        EventHandlerAction action = new EventHandlerAction(this.sink, this.errorHandler, this.loading, completion);
        action.event = value;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventHandlerAction) a((Continuation) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(result);
        FeedEvent feedEvent = (FeedEvent) this.event;
        if (feedEvent instanceof OnAddReaction) {
            ((Function1) this.sink).invoke(new AddReactionUser(((OnAddReaction) feedEvent).foreignId, ((OnAddReaction) feedEvent).reaction));
        } else if (feedEvent instanceof OnRemovePostActions) {
            ((Function1) this.sink).invoke(new RemovePostFromFeeds(((OnRemovePostActions) feedEvent).postId));
        } else {
            if (feedEvent instanceof OnRemovePostActionsError) {
                ((Function1) this.sink).invoke(new RemovePostError(((OnRemovePostActionsError) feedEvent).postId, ((OnRemovePostActionsError) feedEvent).error != null ? ((OnRemovePostActionsError) feedEvent).error : ""));
            } else if (feedEvent instanceof OnRemovePostActionsSuccess) {
                ((Function1) this.sink).invoke(new RemovePostFromList(((OnRemovePostActionsSuccess) feedEvent).postId));
            } else if (feedEvent instanceof OnRemoveReaction) {
                ((Function1) this.sink).invoke(new RemoveReaction(((OnRemoveReaction) feedEvent).reactionId));
            } else if (feedEvent instanceof OnPostActionsOther) {
                // nothing to handle for other post actions
            } else if (feedEvent instanceof UpdatePostFriendStatus) {
                // Events without a postId are dropped. userId is passed on as it is.
                if (((UpdatePostFriendStatus) feedEvent).postId != null) {
                    ((Function1) this.sink).invoke(new UpdateFriendStatus(((UpdatePostFriendStatus) feedEvent).postId, ((UpdatePostFriendStatus) feedEvent).userId));
                }
            } else if (feedEvent instanceof OpenPostActionsChatScreen) {
                X2.a_2 screen = new MessageActions(((OpenPostActionsChatScreen) feedEvent).channelId);
                // errorHandler.f is skipped while errorHandler.c() already returns a
                // MessageActions, whatever its channel. A second chat event with a different
                // channelId is therefore dropped too.
                if (!(this.errorHandler.c() instanceof MessageActions)) {
                    this.errorHandler.f(screen);
                }
            } else if (feedEvent instanceof OpenPostActionsHashtagScreen) {
                // Unlike the chat and profile branches, the hashtag screen goes to f with no check
                // on c(). The trailing 2 and null let HashtagScreen's second parameter take its
                // default.
                this.errorHandler.f(new HashtagScreen(((OpenPostActionsHashtagScreen) feedEvent).hashtag, null, 2, null));
            } else if (!(feedEvent instanceof OpenUserProfile)) {
                // Any FeedEvent that matched none of the branches above and is not an
                // OpenUserProfile throws q_2.
                throw new q_2();
            } else if (((OpenUserProfile) feedEvent).userId == null || K_2.D(((OpenUserProfile) feedEvent).userId)) {
                this.loading.setValue(true);
            } else {
                X2.a_2 screen = new CreatePostScreen(((OpenUserProfile) feedEvent).userId);
                // Same guard as the chat branch: no CreatePostScreen is handed to f while c()
                // already returns one.
                if (!(this.errorHandler.c() instanceof CreatePostScreen)) {
                    this.errorHandler.f(screen);
                }
            }
        }
        return V_2.a;
    }
}
