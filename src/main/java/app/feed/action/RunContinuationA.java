/*
 * Resumption holder for Fetcher.handle. l stores the incoming value in input, sets the sign bit of
 * stateBits, then calls owner.handle again, passing null and this same object.
 */
package app.feed.action;
import kotlin.coroutines.Continuation;

import result.Err;

public final class RunContinuationA extends dg.c_2 {
    public final Fetcher owner;
    public Err sourceFlow;
    public Fetcher sourceState;
    public int stateBits;
    public Object input;

    public RunContinuationA(Fetcher fetcher, Continuation continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object l(Object obj) {
        this.input = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
