/*
 * Suspension frame for StepOwner.secondStep that keeps the resumed result, a label and three saved
 * values between suspensions. On resume it sets the label's sign bit and re-enters secondStep with
 * this frame and null for the three value arguments.
 */
package app.shared.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StepOwner owner;
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;

    public SecondStepContinuation(StepOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StepOwner.secondStep(this.owner, null, null, null, this);
    }
}
