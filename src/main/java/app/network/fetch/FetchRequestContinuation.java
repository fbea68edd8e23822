/*
 * Resumption frame for FlowBuilders.fetch with a url slot kept across suspension. On resume it
 * stores the value, flags label and re-enters fetch with null for the other three arguments.
 */
package app.network.fetch;

import app.network.FlowBuilders;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRequestContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public String url;

    public FetchRequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Label 1 becomes Integer.MIN_VALUE | 1, keeping the lower bits.
        this.label |= Integer.MIN_VALUE;
        return FlowBuilders.fetch(null, null, null, this);
    }
}
