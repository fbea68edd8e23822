/*
 * Resumption holder for Fetcher.handle. l records the resumed value in input, sets the sign bit of
 * stateBits, and re-enters owner.handle with null and this object.
 */
package app.feed.action;
import kotlin.coroutines.Continuation;

import result.Result;

public final class RunContinuationB extends dg.c_2 {
    public final Fetcher owner;
    public Result sourceFlow;
    public Fetcher sourceState;
    public int stateBits;
    public Object input;

    public RunContinuationB(Fetcher fetcher, Continuation continuation) {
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
