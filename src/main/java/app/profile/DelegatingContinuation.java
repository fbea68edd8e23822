/*
 * Continuation object that stores the resumed value and re-enters
 * ReportResultCollector.handleResult, passing itself so that call can continue from its saved
 * label and fields.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import result.Ok;

public final class DelegatingContinuation extends ContinuationImpl {
    public final ReportResultCollector delegate;
    public ReportResultCollector owner;
    public Object result;
    public int label;
    public Ok tempHolder;

    public DelegatingContinuation(ReportResultCollector delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the low bits of label keep the resume point.
        label |= Integer.MIN_VALUE;
        return delegate.handleResult(null, this);
    }
}
