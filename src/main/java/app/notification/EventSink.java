/*
 * Routes a NotificationDestination to a screen on a Voyager Navigator, as a two-argument suspend
 * lambda. invoke builds a fresh copy through create, which stores the destination in event, and
 * then runs invokeSuspend at once. invokeSuspend picks the screen by the destination's type and
 * pushes it; the shown path never suspends.
 */
package app.notification;

import app.chat.messages.MessageActions;
import app.feed5.PostActions;
import app.profile.CreatePostScreen;
import dg.SuspendLambda;
import core.IllegalEnumException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import cafe.adriel.voyager.navigator.Navigator;

public final class EventSink extends SuspendLambda implements Function2 {
    public Object event;
    /**
     * Navigator that every copy made through create shares; screens are pushed onto it.
     */
    public final Navigator sink;

    public EventSink(Navigator navigator, Continuation continuation) {
        super(2, continuation);
        this.sink = navigator;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        EventSink eventSink = new EventSink(this.sink, continuation);
        eventSink.event = obj;
        return eventSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a NotificationDestination and the second a Continuation, or
        // the casts throw ClassCastException.
        EventSink eventSink = (EventSink) create((Continuation) obj2, (NotificationDestination) obj);
        Unit unit = Unit.INSTANCE;
        eventSink.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the lambda is resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        NotificationDestination notificationDestination = (NotificationDestination) this.event;
        boolean isProfile = notificationDestination instanceof OpenUserProfile;
        Navigator navigator = this.sink;
        if (isProfile) {
            // A profile destination opens CreatePostScreen with the numeric user id as text; for
            // example, 42 becomes "42".
            CreatePostScreen createPostScreen = new CreatePostScreen(String.valueOf(((OpenUserProfile) notificationDestination).userId));
            navigator.push(createPostScreen);
        } else if (notificationDestination instanceof OpenThreadScreen) {
            PostActions postActions = new PostActions(((OpenThreadScreen) notificationDestination).feedId);
            navigator.push(postActions);
        } else {
            if (!(notificationDestination instanceof OpenChatScreen)) {
                // Any destination outside the three handled types is rejected with
                // IllegalEnumException.
                throw new IllegalEnumException();
            }
            MessageActions messageActions = new MessageActions(((OpenChatScreen) notificationDestination).channelId);
            // Avoid stacking a second chat screen on top of an open one.
            if (!(navigator.getLastItem() instanceof MessageActions)) {
                navigator.push(messageActions);
            }
        }
        return Unit.INSTANCE;
    }
}
