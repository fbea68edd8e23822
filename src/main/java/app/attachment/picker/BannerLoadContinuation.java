/*
 * Continuation for a suspending call to ResultMapper.process. When resumed, it stores the incoming
 * result and marks itself resumed in label. It then calls process again with itself, so the call
 * continues from the state held here.
 */
package app.attachment.picker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerLoadContinuation
extends ContinuationImpl {
    public Object value;
    public int label;
    /**
     * The mapper whose process call is re-entered on every resumption; it is fixed at
     * construction, while chooser starts null.
     */
    public final ResultMapper repository;
    public ResultMapper chooser;

    public BannerLoadContinuation(ResultMapper resultMapper, Continuation continuation) {
        super(continuation);
        this.repository = resultMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.value = object;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the continuation itself carries the state the call
        // needs.
        return this.repository.process(null, this);
    }
}
