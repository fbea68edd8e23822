/*
 * Holds the resume state for a suspended ApiClient.applyFlag call: the result, a label, the owning
 * client, and a client field that this class never writes.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final public class RepositoryFlagContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    final public ApiClient owner;
    public ApiClient client;

    public RepositoryFlagContinuation(ApiClient apiClient, Continuation completion) {
        super(completion);
        this.owner = apiClient;
    }

    /**
     * Records the result and sets the top bit of label (2147483647 + 1 wraps to -2147483648, so
     * label 0 becomes -2147483648). It then calls the owner's applyFlag with false and itself.
     */
    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        // set the sign bit so the call resumes this continuation
        label |= (2147483647 + 1);
        return owner.applyFlag(false, this);
    }
}
