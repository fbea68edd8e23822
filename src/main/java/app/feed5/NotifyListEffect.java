/*
 * Runs a two-step side effect inside a coroutine. invoke makes a fresh copy through a, carrying
 * the producer scope, callback and list, then runs invokeSuspend once. That step first passes Unit
 * to z0.f_2.w0 together with the producer scope. Only afterwards does it hand the captured list to
 * onResult. Nothing suspends, so both calls finish before invoke returns Unit.
 */
package app.feed5;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotifyListEffect extends SuspendLambda implements Function2 {
    public final Function1 onResult;
    public final kotlinx.coroutines.channels.ProducerScope repository;
    public final List items;

    public NotifyListEffect(kotlinx.coroutines.channels.ProducerScope channel, Function1 function1, List list, Continuation continuation) {
        super(2, continuation);
        this.repository = channel;
        this.onResult = function1;
        this.items = list;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        Function1 function1 = this.onResult;
        List list = this.items;
        // The CoroutineScope argument is not used. The copy keeps the same scope, callback and
        // list references.
        return new NotifyListEffect(this.repository, function1, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        NotifyListEffect notifyListEffect = (NotifyListEffect) a((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        notifyListEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        // Runs before the callback, so a throw here means onResult is never called for this run.
        z0.f_2.w0(this.repository, unit);
        // Hands over the same List reference captured at construction, not a copy.
        this.onResult.invoke(this.items);
        return unit;
    }
}
