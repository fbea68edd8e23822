/*
 * Suspend lambda that delivers its stored SyncContext to its SyncHandler in a single call and
 * returns Unit. invoke routes through create, which keeps handler and context and takes the new
 * continuation, then calls the copy's invokeSuspend synchronously.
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

public final class SyncLambda2 extends SuspendLambda implements Function2 {
    /**
     * The same handler is reused by every copy that create makes.
     */
    public final SyncHandler block;
    public final SyncContext context;

    public SyncLambda2(SyncContext syncContext, SyncHandler handler, Continuation continuation) {
        super(2, continuation);
        this.block = handler;
        this.context = syncContext;
    }

    public final Continuation create(Continuation continuation, Object value) {
        SyncHandler handler = block;
        // The value argument, the scope, is ignored when copying.
        return new SyncLambda2(context, handler, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        SyncLambda2 lambda = (SyncLambda2) create(continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stops with the wrapped exception if result is a failure, before the handler runs.
        ResultKt.throwOnFailure(result);
        // Exceptions from the handler are not caught here.
        block.handle(context);
        return Unit.INSTANCE;
    }
}
