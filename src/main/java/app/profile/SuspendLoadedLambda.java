/*
 * Two-argument suspend lambda taking a FlowCollector that returns Unit without suspending. create
 * binds the first argument as receiver on a new instance sharing the given continuation, and
 * invoke casts and forwards to that instance.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendLoadedLambda extends SuspendLambda implements Function2 {

    /**
     * Set by create alone; direct construction leaves it null.
     */
    public Object receiver;

    public SuspendLoadedLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuspendLoadedLambda suspendLoadedLambda = new SuspendLoadedLambda(continuation);
        suspendLoadedLambda.receiver = obj;
        return suspendLoadedLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendLoadedLambda) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // No value is emitted to the collector; after throwOnFailure passes, the body just returns
        // Unit.
        FlowCollector flowCollector = (FlowCollector) this.receiver;
        return Unit.INSTANCE;
    }
}
