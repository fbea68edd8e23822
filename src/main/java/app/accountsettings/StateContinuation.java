/*
 * Resumption frame for DelegatingCollector.emit. On resume it saves the value, sets the sign bit
 * of label and calls emit again with a null value and itself.
 */
package app.accountsettings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DelegatingCollector owner;

    public StateContinuation(DelegatingCollector collector, Continuation cont) {
        super(cont);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the top bit changes, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
