/*
 * Suspension record for Jh.h_2.a. On resume, l records the delivered value in result and re-enters
 * owner.a with a null first argument and this object, so the method continues from the step held
 * in state.
 */
package app.search;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class FlowStateContinuation extends dg.c_2 {
    public List first;
    public Jh.h_2 flow;
    public Object result;
    public List second;
    public List third;
    public int state;
    public final Jh.h_2 owner;

    public FlowStateContinuation(Jh.h_2 o, Continuation continuation) {
        super(continuation);
        this.owner = o;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
