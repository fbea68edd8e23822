/*
 * Resumption holder for SuspendLambdaAdapter.handleResult. l stores the incoming value in input,
 * sets the sign bit of stateBits, then calls owner.handleResult again, passing null and this same
 * object.
 */
package app.feed.action;
import kotlin.coroutines.Continuation;

import app.chat.actions.SuspendLambdaAdapter;

public final class RunContinuationE extends dg.c_2 {
    public final SuspendLambdaAdapter owner;
    public SuspendLambdaAdapter sourceState;
    public int stateBits;
    public Object input;

    public RunContinuationE(SuspendLambdaAdapter suspendLambdaAdapter, Continuation continuation) {
        super(continuation);
        this.owner = suspendLambdaAdapter;
    }

    @Override
    public final Object l(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handleResult(null, this);
    }
}
