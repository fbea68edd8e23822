/*
 * Coroutine body that either flushes manager at once or replaces its pending refresh job with a
 * new delayed one. The choice depends on how long ago lastRefreshTime was. Only one delayed job is
 * kept, in manager.refreshJob, so repeated calls within the window keep pushing the refresh back.
 */
package app.sync5;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DebouncedRefreshContinuation extends SuspendLambda implements Function2 {
    public final EmptyFlowHelper manager;

    public DebouncedRefreshContinuation(EmptyFlowHelper emptyFlowHelper, Continuation continuation) {
        super(2, continuation);
        this.manager = emptyFlowHelper;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new DebouncedRefreshContinuation(this.manager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        DebouncedRefreshContinuation debouncedRefreshContinuation = (DebouncedRefreshContinuation) a((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        debouncedRefreshContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        EmptyFlowHelper emptyFlowHelper = this.manager;
        // The getClass call throws NullPointerException if config is null, before any timing logic
        // runs.
        emptyFlowHelper.config.getClass();
        // refresh at once if the last refresh is at least 30 s old, otherwise restart a one-second delay
        if (System.currentTimeMillis() - emptyFlowHelper.lastRefreshTime < 30000) {
            Job job = emptyFlowHelper.refreshJob;
            if (job != null) {
                // Calls g(null) on the previous job before it is overwritten below. For example,
                // with the last refresh 10,000 ms ago, 10,000 is less than 30,000, so the old job
                // is handled and a new 1000 ms DelayedBlock is launched. At 45,000 ms, flush runs
                // instead.
                job.g(null);
            }
            // Stores the new job so the next call can reach and replace it.
            emptyFlowHelper.refreshJob = k5.h_2.V(emptyFlowHelper.scope, null, null, new DelayedBlock(1000L, new FlowCollectorBuilder(emptyFlowHelper, null), null), 3);
        } else {
            emptyFlowHelper.flush();
        }
        return Unit.INSTANCE;
    }
}
