/*
 * Runs a coroutine body that wraps its captured items in a GetPostDetail event and passes that
 * event to onEvent. The a method copies the list and callback onto a new continuation, and invoke
 * runs that copy straight away, returning Unit.
 */
package app.feed6;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmitNonEmptyList extends SuspendLambda implements Function2 {
    public final ArrayList items;
    public final Function1 onEvent;

    public EmitNonEmptyList(ArrayList arrayList, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.items = arrayList;
        this.onEvent = function1;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        return new EmitNonEmptyList(this.items, this.onEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((EmitNonEmptyList) a((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An empty list sends nothing, so onEvent never receives a GetPostDetail without items.
        if (!this.items.isEmpty()) {
            GetPostDetail event = new GetPostDetail(this.items);
            this.onEvent.invoke(event);
        }
        return Unit.INSTANCE;
    }
}
