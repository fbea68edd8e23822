/*
 * Continuation for SharedUtilsKt.collectAllAndEmit. When resumed it stores the result, sets the
 * resumed bit and calls collectAllAndEmit again with two null arguments. The ids and source fields
 * stay on this object between resumptions.
 */
package app.command.data;

import app.shared.util.SharedUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class CommandReplaceContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public List ids;
    public CommandDao source;

    public CommandReplaceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return SharedUtilsKt.collectAllAndEmit(null, null, this);
    }
}
