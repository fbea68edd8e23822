/*
 * Continuation for SharedUtilsKt.emitAll. On resumption it stores the result, sets the resumed bit
 * and re-enters emitAll with a null first argument. The state travels in this object instead.
 */
package app.command.data;

import app.shared.util.SharedUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommandInsertContinuation
extends ContinuationImpl {
    public Object result;
    public int label;
    public CommandDao source;

    public CommandInsertContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // the sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return SharedUtilsKt.emitAll(null, this);
    }
}
