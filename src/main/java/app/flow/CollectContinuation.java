/*
 * Saves the result passed to l and marks the call, then passes itself back to FlowRunner.run.
 */
package app.flow;

import java.util.Iterator;
import java.util.Map;

public final class CollectContinuation extends dg.c_2 {
    public final FlowRunner runner;

    public Object result;
    public int flags;

    public Iterator iterator;
    public Map map;
    public Map cache;
    public state.StateHolder stateHolder;

    public FrameState frame;
    public Object pending;

    public CollectContinuation(
            FlowRunner runner,
            kotlin.coroutines.Continuation continuation
    ) {
        super(continuation);
        this.runner = runner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Sets only the sign bit of flags and keeps every lower bit as it was, so run receives
        // both the marker and any earlier bits.
        flags |= Integer.MIN_VALUE;
        return runner.run(this);
    }
}
