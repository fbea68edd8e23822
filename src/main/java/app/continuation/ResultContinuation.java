/*
 * Continuation object handed to IceBreakerPrompt.execute. On resume, invokeSuspend stores the
 * delivered value in result, marks label and calls execute again with a null first argument and
 * this object as its continuation.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import p4.a_2;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public IceBreakerPrompt prompt;
    public a_2 savedState;
    public Object result;
    public final IceBreakerPrompt owner;

    public ResultContinuation(IceBreakerPrompt iceBreakerPrompt, Continuation completion) {
        super(completion);
        this.owner = iceBreakerPrompt;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit makes label negative while keeping its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
