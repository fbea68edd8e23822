/*
 * Coroutine body that, when run, sends GetReactionsOnPost for url to onClick and finishes without
 * suspending.
 */
package app.profile;

import app.feed.action.GetReactionsOnPost;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendEventLambda extends SuspendLambda implements Function2 {
    public final Function1 $onClick;
    public final String $url;

    public SuspendEventLambda(Function1 $onClick, String $url, Continuation $completion) {
        super(2, $completion);
        this.$onClick = $onClick;
        this.$url = $url;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new SuspendEventLambda($onClick, $url, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // Each invoke builds a new instance, so one lambda object can be started more than once
        // with different continuations.
        SuspendEventLambda lambda = (SuspendEventLambda) a((Continuation) p2, scope);
        Unit unit = Unit.INSTANCE;
        // Its return value is dropped; the body never suspends, so invoke returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so onClick is not called.
        ResultKt.throwOnFailure($result);
        $onClick.invoke(new GetReactionsOnPost($url));
        return Unit.INSTANCE;
    }
}
