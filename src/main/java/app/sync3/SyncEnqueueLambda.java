/*
 * Suspend lambda that, inside a coroutine scope, enqueues the held SyncJobRunner's syncCall with a
 * LoginCallback made from the runner, the constant 10 and the handler. invoke copies the lambda
 * through create onto the supplied continuation, runs the copy's body once and returns Unit.
 */
package app.sync3;

import app.login.LoginCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncEnqueueLambda extends SuspendLambda implements Function2 {
    /**
     * Runner whose syncCall receives the callback; every copy reuses it.
     */
    public final SyncJobRunner call;
    public final SyncHandler handler;

    public SyncEnqueueLambda(SyncJobRunner call, SyncHandler handler, Continuation continuation) {
        super(2, continuation);
        this.call = call;
        this.handler = handler;
    }

    public final Continuation create(Continuation continuation, Object value) {
        // The scope passed as value is not kept; the copy holds only call, handler and the new
        // continuation.
        return new SyncEnqueueLambda(call, handler, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        SyncEnqueueLambda lambda = (SyncEnqueueLambda) create(continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result, so nothing is enqueued in that case.
        ResultKt.throwOnFailure(result);
        SyncJobRunner syncJob = call;
        // Hands the callback to enqueue and returns without waiting on the call.
        syncJob.syncCall.enqueue(new LoginCallback(syncJob, 10, handler));
        return Unit.INSTANCE;
    }
}
