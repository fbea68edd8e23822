/*
 * Suspend lambda that, run in a coroutine scope, enqueues the held SyncJob's syncCall with a
 * LoginCallback built from the job, the constant 13 and the handler. invoke builds a fresh copy
 * through create, bound to the given continuation but not to the scope. It then runs the copy's
 * body once and returns Unit.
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

public final class EnqueueLambda extends SuspendLambda implements Function2 {
    /**
     * Job whose syncCall gets the callback; it is shared unchanged by every copy.
     */
    public final SyncJob call;
    public final SyncHandler handler;

    public EnqueueLambda(SyncJob call, SyncHandler handler, Continuation continuation) {
        super(2, continuation);
        this.call = call;
        this.handler = handler;
    }

    public final Continuation create(Continuation continuation, Object value) {
        // The scope argument is ignored, so only call and handler carry over to the copy.
        return new EnqueueLambda(call, handler, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        EnqueueLambda lambda = (EnqueueLambda) create(continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption result is rethrown before anything is enqueued.
        ResultKt.throwOnFailure(result);
        SyncJob syncJob = call;
        // Returns right after handing the callback to enqueue; nothing here waits on it.
        syncJob.syncCall.enqueue(new LoginCallback(syncJob, 13, handler));
        return Unit.INSTANCE;
    }
}
