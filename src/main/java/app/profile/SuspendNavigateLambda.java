/*
 * Two-argument suspend lambda over a FlowCollector that completes at once with Unit. create stores
 * the collector in receiver on a new instance tied to the given continuation, and invoke runs
 * invokeSuspend on that instance with Unit.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendNavigateLambda extends SuspendLambda implements Function2 {

    /**
     * Assigned only inside create, so an instance made directly through the constructor keeps null
     * here.
     */
    public Object receiver;

    public SuspendNavigateLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuspendNavigateLambda suspendNavigateLambda = new SuspendNavigateLambda(continuation);
        suspendNavigateLambda.receiver = obj;
        return suspendNavigateLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendNavigateLambda) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing is sent to the collector; the body ends with Unit once throwOnFailure has not
        // thrown.
        FlowCollector flowCollector = (FlowCollector) this.receiver;
        return Unit.INSTANCE;
    }
}
