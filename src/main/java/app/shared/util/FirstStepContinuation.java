/*
 * Suspension frame for StepOwner.firstStep that holds the resumed result, a label, and a saved
 * flow and owner between suspensions. On resume it stores the result, sets the label's sign bit
 * and re-enters firstStep with this frame.
 */
package app.shared.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
    public ri.k_2 savedFlow;
    public StepOwner savedOwner;
    public int label;
    public final StepOwner owner;
    public Object result;

    public FirstStepContinuation(StepOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StepOwner.firstStep(this.owner, null, this);
    }
}
