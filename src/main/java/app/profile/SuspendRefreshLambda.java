/*
 * Two-argument suspend lambda over a FlowCollector that finishes immediately. create makes a new
 * instance for the given continuation with the first argument as receiver, and invoke then runs
 * invokeSuspend on it with Unit.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendRefreshLambda extends SuspendLambda implements Function2 {

    /**
     * Populated only by create; an instance constructed directly leaves it null.
     */
    public Object receiver;

    public SuspendRefreshLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuspendRefreshLambda suspendRefreshLambda = new SuspendRefreshLambda(continuation);
        suspendRefreshLambda.receiver = obj;
        return suspendRefreshLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendRefreshLambda) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Emits no values to the collector; it returns Unit after throwOnFailure checks the
        // incoming result.
        FlowCollector flowCollector = (FlowCollector) this.receiver;
        return Unit.INSTANCE;
    }
}
