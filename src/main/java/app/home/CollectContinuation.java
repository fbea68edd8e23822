/*
 * Holds what a suspended CollectorForwarder.emit call needs to continue: the latest result, a
 * label and the forwarder that owns it.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final public class CollectContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    final public CollectorForwarder owner;

    public CollectContinuation(
            CollectorForwarder forwarder, Continuation completion) {
        super(completion);
        owner = forwarder;
    }

    /**
     * Records the result, then sets the label's top bit: 2147483647 + 1 wraps to -2147483648 in
     * int arithmetic, so a label of 2 becomes -2147483646. The forwarder's emit is then re-entered
     * with a null value and this continuation.
     */
    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        // set the sign bit so the call resumes this continuation
        label |= (2147483647 + 1);
        return owner.emit(null, this);
    }
}
