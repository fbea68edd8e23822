/*
 * Keeps the resume state for a suspended ApiClient.mark call: the result, a label, the owning
 * client, plus flag, key and client fields that this class does not write.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final public class MarkContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    final public ApiClient owner;
    public boolean flag;
    public String key;
    public ApiClient client;

    public MarkContinuation(ApiClient apiClient, Continuation completion) {
        super(completion);
        this.owner = apiClient;
    }

    /**
     * Stores the result and sets the top bit of label (2147483647 + 1 wraps to -2147483648, so
     * label 2 becomes -2147483646). It then calls the owner's mark with false and this
     * continuation.
     */
    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        // set the sign bit so the call resumes this continuation
        label |= (2147483647 + 1);
        return owner.mark(false, this);
    }
}
