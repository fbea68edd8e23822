/*
 * Turns a screen intent into navigation. An OpenSafePlaceIntent makes the held Navigator navigate
 * to a new NotificationSettingsScreen, and any other intent type throws.
 */
package app.notifications.settings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import cafe.adriel.voyager.navigator.Navigator;

import app.notifications.permission.OpenSafePlaceIntent;
import app.notifications.permission.ScreenIntent;

import Xf.V_2;

public final class EventDispatchLambda extends dg.j_2 implements Function2 {
    // Fields
    public Object event;
    public final Navigator sink;

    public EventDispatchLambda(Navigator sink, Continuation continuation) {
        super(2, continuation);
        this.sink = sink;
    }

    @Override
    public final Continuation a(Continuation continuation, Object event) {
        // Each call builds a fresh instance with the same Navigator and stores the event on that
        // copy, so runs do not share events.
        EventDispatchLambda instance = new EventDispatchLambda(this.sink, continuation);
        instance.event = event;
        return instance;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // An event that is not a ScreenIntent fails this cast with a ClassCastException before l
        // runs.
        EventDispatchLambda instance = (EventDispatchLambda) this.a((Continuation) continuation,
                (ScreenIntent) event);
        kotlin.Unit unit = V_2.a;
        instance.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        // A new screen is created for each matching event.
        if ((ScreenIntent) event instanceof OpenSafePlaceIntent) {
            NotificationSettingsScreen screen = new NotificationSettingsScreen();
            sink.navigate(screen);
            return V_2.a;
        } else {
            throw new Xf.q_2();
        }
    }
}
