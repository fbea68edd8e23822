/*
 * Continuation for IceBreakerPrompt.resolveCid. It stores the resume value in value, leaving
 * result untouched here, and passes itself as the first argument rather than the last.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CidContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String cid;
    public Object value;
    public final IceBreakerPrompt owner;

    public CidContinuation(IceBreakerPrompt iceBreakerPrompt, Continuation continuation) {
        super(continuation);
        this.owner = iceBreakerPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit is set and the lower bits of label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveCid(this, null);
    }
}
