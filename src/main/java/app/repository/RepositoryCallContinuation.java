/*
 * Keeps the resume state for a suspended static ApiClient.call: the result, a label and the owning
 * client, plus client and value fields that this class does not write.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final public class RepositoryCallContinuation extends ContinuationImpl {

    public ApiClient client;
    public Object value;
    public int label;
    final public ApiClient owner;
    public Object result;

    public RepositoryCallContinuation(
            ApiClient apiClient, Continuation completion) {
        super(completion);
        this.owner = apiClient;
    }

    /**
     * Stores the result and sets the label's top bit: 2147483647 + 1 wraps to -2147483648, so
     * label 1 becomes -2147483647. It then re-enters ApiClient.call with the owner, null and this
     * continuation.
     */
    @Override
    final public Object invokeSuspend(Object result) {
        this.result = result;
        // set the sign bit so the call resumes this continuation
        this.label |= (2147483647 + 1);
        return ApiClient.call(this.owner, null, this);
    }
}
