/*
 * Holds the suspended state of SnapperFlingScope.snapToIndex between suspension points. Its fields
 * keep the saved locals and result, and label records where execution resumes.
 */
package app.snapper;

import kotlin.coroutines.Continuation;
import gestures.ScrollScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SnapperAnimationContinuation extends ContinuationImpl {
    public float velocity;
    public Object result;
    public SnapperFlingScope savedScope;
    public int label;

    public int index;
    public ScrollScope scrollScope;
    public final SnapperFlingScope owner;

    public SnapperAnimationContinuation(SnapperFlingScope snapperFlingScope, Continuation continuation) {
        super(continuation);
        this.owner = snapperFlingScope;
    }

    @Override // suspending.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // In Kotlin's coroutine pattern, setting the sign bit marks this call as a resume, so
        // snapToIndex reads its state from this object rather than from the null, 0 and 0.0f
        // arguments.
        this.label |= Integer.MIN_VALUE;

        return this.owner.snapToIndex(null, 0, 0.0f, this);
    }
}
