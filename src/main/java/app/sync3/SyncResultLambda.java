/*
 * Suspend lambda that returns the SyncContext it is invoked with. invoke goes through create,
 * which builds a new instance of arity 2 with the context stored in value, and returns whatever
 * invokeSuspend yields. Unlike the sibling lambdas, it returns the context and not Unit.
 */
package app.sync3;

import app.syncstate.SyncContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SyncResultLambda extends SuspendLambda implements Function2 {
    /**
     * Set by create and returned as the result.
     */
    public Object value;

    public SyncResultLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public final Continuation create(Continuation continuation, Object value) {
        // Arity is fixed at 2 whatever arity this instance was built with.
        SyncResultLambda lambda = new SyncResultLambda(2, continuation);
        lambda.value = value;
        return lambda;
    }

    public final Object invoke(Object context, Object completion) {
        SyncContext syncContext = (SyncContext) context;
        Continuation continuation = (Continuation) completion;
        return ((SyncResultLambda) create(continuation, syncContext)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Apart from rethrown failures, value comes back unchanged; a null context comes back as
        // null.
        return (SyncContext) value;
    }
}
