/*
 * Two-argument suspend lambda over a FlowCollector that finishes immediately with Unit. create
 * puts the first argument into receiver on a new instance, and invoke runs that instance's
 * invokeSuspend with Unit.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendEffectLambda extends SuspendLambda implements Function2 {

    /**
     * Written only by create; an instance built directly through the constructor leaves it null.
     */
    public Object receiver;

    public SuspendEffectLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuspendEffectLambda suspendEffectLambda = new SuspendEffectLambda(continuation);
        suspendEffectLambda.receiver = obj;
        return suspendEffectLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendEffectLambda) create((FlowCollector) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing is emitted to the collector; the body returns Unit once throwOnFailure lets the
        // result through.
        FlowCollector flowCollector = (FlowCollector) this.receiver;
        return Unit.INSTANCE;
    }
}
