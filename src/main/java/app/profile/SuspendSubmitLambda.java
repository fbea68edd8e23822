/*
 * Suspend lambda run in a CoroutineScope. It passes the captured channel and Unit to z0.f_2.w0,
 * then hands the captured list to the callback, and finishes with Unit.
 */
package app.profile;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendSubmitLambda extends SuspendLambda implements Function2 {

    public final kotlinx.coroutines.channels.ProducerScope channel;

    public final Function1 callback;

    public final List items;

    public SuspendSubmitLambda(kotlinx.coroutines.channels.ProducerScope channel, Function1 function1, List list, Continuation continuation) {
        super(2, continuation);
        this.channel = channel;
        this.callback = function1;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the new instance shares the same channel, callback and
        // list objects.
        return new SuspendSubmitLambda(this.channel, this.callback, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendSubmitLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        // Runs before the callback, so if this call throws, the callback never receives the items.
        z0.f_2.w0(this.channel, unit);
        // The list goes to the callback exactly as captured, with no emptiness or null check here.
        this.callback.invoke(this.items);
        return unit;
    }
}
