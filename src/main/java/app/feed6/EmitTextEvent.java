/*
 * Runs a coroutine body that wraps its post id in a GetReactionsOnPost event and passes it to
 * onEvent once per run. The a method copies the captured callback and id onto a new continuation,
 * and invoke runs that copy immediately.
 */
package app.feed6;

import app.feed.action.GetReactionsOnPost;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmitTextEvent extends SuspendLambda implements Function2 {
    public final Function1 onEvent;
    public final String postId;

    public EmitTextEvent(Function1 onEvent, String postId, Continuation continuation) {
        super(2, continuation);
        this.onEvent = onEvent;
        this.postId = postId;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        return new EmitTextEvent(this.onEvent, this.postId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((EmitTextEvent) a((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so in that case no event is sent.
        ResultKt.throwOnFailure(obj);
        GetReactionsOnPost event = new GetReactionsOnPost(postId);
        onEvent.invoke(event);
        return Unit.INSTANCE;
    }
}
