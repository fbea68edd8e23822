/*
 * Continuation for a suspending ResultMapper.process call that saves chooser data. When resumed it
 * records the result, flags itself in label and calls process again with itself rather than with
 * fresh arguments.
 */
package app.attachment.picker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import h8.Banner;

public final class ChooserSaveContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResultMapper repository;
    public ResultMapper chooser;
    /**
     * bannerState stays null until assigned; the constructor only stores repository and the parent
     * continuation.
     */
    public Banner bannerState;

    public ChooserSaveContinuation(ResultMapper resultMapper, Continuation continuation) {
        super(continuation);
        this.repository = resultMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.process(null, this);
    }
}
