/*
 * Holds the resume state for a suspended SyncEventHandler.emit call. Besides the result and label,
 * it has public handler and value fields, which this class never writes.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final public class SyncContinuation extends ContinuationImpl {

    final public SyncEventHandler owner;
    public SyncEventHandler handler;
    public Object value;
    public Object result;
    public int label;

    public SyncContinuation(
            SyncEventHandler syncEventHandler,
            Continuation completion) {
        super(completion);
        this.owner = syncEventHandler;
    }

    /**
     * Keeps the result, then forces the label's sign bit: 2147483647 + 1 wraps to -2147483648, so
     * a label of 1 becomes -2147483647. The handler's emit is then re-entered with a null value
     * and this continuation.
     */
    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        // set the sign bit so the call resumes this continuation
        this.label |= (2147483647 + 1);
        return this.owner.emit(null, this);
    }
}
