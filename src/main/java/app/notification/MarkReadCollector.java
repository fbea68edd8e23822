/*
 * Suspend block run on a CoroutineScope that sets the shared MutableState to true and completes
 * without suspending.
 */
package app.notification;

import dg.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class MarkReadCollector extends SuspendLambda implements Function2 {
    public final MutableState state;

    public MarkReadCollector(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // The scope argument is not kept; every copy shares the same MutableState, so any run
        // writes to the same state.
        return new MarkReadCollector(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkReadCollector markReadCollector = (MarkReadCollector) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        markReadCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Writing true when the state already holds true leaves the value as it is; this block
        // only ever switches the state on, never off.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
