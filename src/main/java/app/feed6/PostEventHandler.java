/*
 * A coroutine body that handles one FeedEvent, which a stores in L$0. Reaction, post-removal,
 * suggestion and friend-status events are each mapped onto a matching TabEvent and sent to
 * onEvent. Chat, hashtag and profile events create a screen and pass it to navigator.f, unless
 * navigator.c() already returns an instance of that screen type. A profile event with a null or
 * blank user id sets userErrorVisible to true instead. Any event outside these ten types throws
 * NoWhenBranchMatchedException.
 */
package app.feed6;

import app.chat.messages.MessageActions;
import app.chat.ui2.HashtagScreen;
import app.feed.action.FeedEvent;
import app.feed.action.OnAddReaction;
import app.feed.action.OnRemovePostActions;
import app.feed.action.OnRemovePostActionsError;
import app.feed.action.OnRemovePostActionsSuccess;
import app.feed.action.OnRemoveReaction;
import app.feed.action.RemoveSuggestedUserAction;
import app.feed.action.OpenPostActionsChatScreen;
import app.feed.action.OpenPostActionsHashtagScreen;
import app.feed.action.OpenUserProfile;
import app.feed.action.UpdatePostFriendStatus;
import app.profile.CreatePostScreen;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class PostEventHandler extends SuspendLambda implements Function2 {
    public Object L$0;
    public final sg.g_2 onEvent;
    public final Z2.a_2 navigator;
    public final W.o0_2 userErrorVisible;

    public PostEventHandler(sg.g_2 onEvent, Z2.a_2 navigator, W.o0_2 userErrorVisible, Continuation continuation) {
        super(2, continuation);
        this.onEvent = onEvent;
        this.navigator = navigator;
        this.userErrorVisible = userErrorVisible;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        PostEventHandler eventHandler = new PostEventHandler(this.onEvent, this.navigator, this.userErrorVisible, continuation);
        // The event must be stored here because invokeSuspend reads it only from L$0. If it were
        // left null, every instanceof test would fail and the final branch would throw
        // NoWhenBranchMatchedException.
        eventHandler.L$0 = value;
        return eventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PostEventHandler) a((Continuation) obj2, (FeedEvent) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FeedEvent event = (FeedEvent) this.L$0;
        TabEvent tabEvent;
        X2.a_2 screen;
        if (event instanceof OnAddReaction) {
            OnAddReaction addReaction = (OnAddReaction) event;
            // The foreign id and reaction are passed across unchanged.
            tabEvent = new AddReaction(addReaction.foreignId, addReaction.reaction);
            ((Function1) this.onEvent).invoke(tabEvent);
        } else if (event instanceof OnRemovePostActions) {
            tabEvent = new RemovePostFromFeeds(((OnRemovePostActions) event).postId);
            ((Function1) this.onEvent).invoke(tabEvent);
        } else if (event instanceof OnRemovePostActionsError) {
            OnRemovePostActionsError removeError = (OnRemovePostActionsError) event;
            String str = removeError.postId;
            String error = removeError.error;
            // A null error text becomes an empty string, so RemovePostError receives a non-null
            // message on this path.
            if (error == null)
                error = "";
            tabEvent = new RemovePostError(str, error);
            ((Function1) this.onEvent).invoke(tabEvent);
        } else if (event instanceof OnRemovePostActionsSuccess) {
            tabEvent = new RemovePostFromList(((OnRemovePostActionsSuccess) event).postId);
            ((Function1) this.onEvent).invoke(tabEvent);
        } else if (event instanceof OnRemoveReaction) {
            tabEvent = new RemoveReaction(((OnRemoveReaction) event).reactionId);
            ((Function1) this.onEvent).invoke(tabEvent);
        } else if (event instanceof RemoveSuggestedUserAction) {
            // Only the user id carries over into RemoveSuggestedWelnetix.
            tabEvent = new RemoveSuggestedWelnetix(((RemoveSuggestedUserAction) event).userId);
            ((Function1) this.onEvent).invoke(tabEvent);
        } else if (event instanceof UpdatePostFriendStatus) {
            UpdatePostFriendStatus friendStatus = (UpdatePostFriendStatus) event;
            String str2 = friendStatus.postId;
            // Friend-status updates without a post id are dropped without any event or error. The
            // user id is forwarded as it is.
            if (str2 != null) {
                ((Function1) this.onEvent).invoke(new UpdateFriendStatus(str2, friendStatus.userId));
            }
        } else if (event instanceof OpenPostActionsChatScreen) {
            screen = new MessageActions(((OpenPostActionsChatScreen) event).channelId);
            // If navigator.c() is already a MessageActions, the new screen is discarded, even when
            // its channel differs.
            if (!(navigator.c() instanceof MessageActions)) {
                navigator.f(screen);
            }
        } else if (event instanceof OpenPostActionsHashtagScreen) {
            // Only the hashtag comes from the event; the remaining constructor arguments are
            // fixed.
            screen = new HashtagScreen(((OpenPostActionsHashtagScreen) event).hashtag, null, 2, null);
            if (!(navigator.c() instanceof HashtagScreen)) {
                navigator.f(screen);
            }
        } else {
            // Any other FeedEvent subtype, or null, throws here, so a new event type needs its own
            // branch above this one.
            if (!(event instanceof OpenUserProfile))
                throw new NoWhenBranchMatchedException();
            OpenUserProfile openProfile = (OpenUserProfile) event;
            String userId = openProfile.userId;
            // Null, empty or whitespace-only ids such as "  " set the error flag instead of
            // opening a screen. This handler only ever sets that flag to true and never clears it.
            if (userId == null || StringsKt.isBlank(userId)) {
                userErrorVisible.setValue(Boolean.TRUE);
            } else {
                // A duplicate is avoided the same way as in the other screen branches: if
                // navigator.c() is already a CreatePostScreen, nothing is passed to f.
                screen = new CreatePostScreen(openProfile.userId);
                if (!(navigator.c() instanceof CreatePostScreen)) {
                    navigator.f(screen);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
