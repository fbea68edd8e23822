/*
 * A coroutine body that, when run, passes the producer scope and the Unit value to z0.f_2.w0 and
 * then hands items to callback. Method a builds a fresh copy bound to the given continuation and
 * ignores its object argument. invoke runs that copy's l with Unit, so each call works on its own
 * instance. l returns Unit itself, not COROUTINE_SUSPENDED.
 */
package app.search;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ListEffect extends dg.j_2 implements Function2 {
    public final Function1 callback;
    public final List items;
    public final kotlinx.coroutines.channels.ProducerScope repository;

    public ListEffect(kotlinx.coroutines.channels.ProducerScope channel, Function1 function1, List list, Continuation continuation) {
        super(2, continuation);
        this.repository = channel;
        this.callback = function1;
        this.items = list;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        Function1 function1 = this.callback;
        List list = this.items;
        return new ListEffect(this.repository, function1, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListEffect) a((Continuation) obj2, (CoroutineScope) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        kotlin.Unit unit = Xf.V_2.a;
        // The producer call comes first, so callback runs only after w0 has returned.
        z0.f_2.w0(this.repository, unit);
        this.callback.invoke(this.items);
        return unit;
    }
}
