/*
 * Suspend lambda that passes its SyncContext to its SyncHandler once and then returns Unit. invoke
 * creates a copy via create with the same context and handler bound to the new continuation, and
 * runs the copy's body on the spot.
 */
package app.sync3;

import app.syncstate.SyncContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncStartLambda extends SuspendLambda implements Function2 {
    /**
     * Handler given context on each run; every copy shares it.
     */
    public final SyncHandler block;
    public final SyncContext context;

    public SyncStartLambda(SyncContext syncContext, SyncHandler handler, Continuation continuation) {
        super(2, continuation);
        this.block = handler;
        this.context = syncContext;
    }

    public final Continuation create(Continuation continuation, Object value) {
        SyncHandler handler = block;
        // The scope argument is not stored; copies differ only in continuation.
        return new SyncStartLambda(context, handler, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        SyncStartLambda lambda = (SyncStartLambda) create(continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result, so the handler never runs after a failure.
        ResultKt.throwOnFailure(result);
        // Exceptions from the handler propagate out through invoke.
        block.handle(context);
        return Unit.INSTANCE;
    }
}
