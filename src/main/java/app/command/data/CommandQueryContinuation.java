/*
 * Continuation for a suspending Interest.query call. On resumption it saves the result, marks
 * itself resumed in label and calls query on the same owner with itself. The map field holds a
 * value for the resumed call.
 */
package app.command.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Map;

public final class CommandQueryContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final Interest owner;
    public Map map;

    public CommandQueryContinuation(Interest interest, Continuation continuation) {
        super(continuation);
        this.owner = interest;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.query(this);
    }
}
