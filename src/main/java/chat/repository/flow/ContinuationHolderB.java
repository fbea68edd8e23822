/*
 * Continuation for ArrangementSpec.resolve with no fields beyond result, label and owner. Resuming
 * stores the value, flags label and calls resolve again with itself as the third argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationHolderB extends ContinuationImpl {
    public Object result;
    public int label;
    public final ArrangementSpec owner;

    public ContinuationHolderB(ArrangementSpec arrangementSpec, Continuation continuation) {
        super(continuation);
        this.owner = arrangementSpec;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, null, this);
    }
}
