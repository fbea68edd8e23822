/*
 * Continuation for SharedUtilsKt.collectAndEmit. When resumed it saves the result, flags itself in
 * label and calls collectAndEmit again with null for both ordinary arguments. The continuation
 * itself carries the call's progress.
 */
package app.command.data;

import app.shared.util.SharedUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommandDeleteContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public CommandEntity helper;
    public CommandDao source;

    public CommandDeleteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return SharedUtilsKt.collectAndEmit(null, null, this);
    }
}
