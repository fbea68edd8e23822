/*
 * Two-argument suspend lambda over a FlowCollector that completes immediately. create places the
 * collector in receiver on a new instance for the given continuation, and invoke runs that
 * instance with Unit.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendSyncLambda extends SuspendLambda implements Function2 {

    /**
     * Only create assigns it; constructing the class directly leaves it null.
     */
    public Object receiver;

    public SuspendSyncLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuspendSyncLambda suspendSyncLambda = new SuspendSyncLambda(continuation);
        suspendSyncLambda.receiver = obj;
        return suspendSyncLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendSyncLambda) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The collector receives nothing; Unit is returned once throwOnFailure passes.
        FlowCollector flowCollector = (FlowCollector) this.receiver;
        return Unit.INSTANCE;
    }
}
