/*
 * Runs a coroutine body that holds a producer scope, a callback and a list. Each run passes the
 * scope and Unit to z0.f_2.w0 and then hands the list to the callback. The a method builds a fresh
 * copy bound to a new continuation, and invoke runs that copy at once and returns Unit.
 */
package app.feed6;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmitListSuspend extends SuspendLambda implements Function2 {
    public final kotlinx.coroutines.channels.ProducerScope repository;
    public final Function1 callback;
    public final List list;

    public EmitListSuspend(kotlinx.coroutines.channels.ProducerScope repository, Function1 callback, List list, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        return new EmitListSuspend(repository, callback, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((EmitListSuspend) a((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before either side effect happens.
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        z0.f_2.w0(repository, unit);
        // This runs only after w0 returns, so an exception thrown there skips the callback.
        callback.invoke(list);
        return unit;
    }
}
