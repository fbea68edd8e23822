/*
 * Requests the next page when the reached-end flag changes. It compares the current reachedEnd
 * value with the last value recorded in lastReachedEnd. It sends LoadMore to onEvent only when the
 * flag changed and is now true, no load or load-more is in progress, the feed list is non-null and
 * non-empty, and a next page is available. It then records the current value for the next run.
 */
package app.feed6;

import W.F1_2;
import java.util.Collection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveLoadingState extends SuspendLambda implements Function2 {
    public final FeedScreenState state;
    public final Function1 onEvent;
    public final F1_2 reachedEnd;
    public final W.o0_2 lastReachedEnd;

    public ObserveLoadingState(FeedScreenState feedScreenState, Function1 function1, F1_2 reachedEnd, W.o0_2 lastReachedEnd, Continuation continuation) {
        super(2, continuation);
        this.state = feedScreenState;
        this.onEvent = function1;
        this.reachedEnd = reachedEnd;
        this.lastReachedEnd = lastReachedEnd;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        return new ObserveLoadingState(this.state, this.onEvent, this.reachedEnd, this.lastReachedEnd, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ObserveLoadingState) a((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        F1_2 reachedEnd = this.reachedEnd;
        boolean booleanValue = (Boolean) reachedEnd.getValue();
        W.o0_2 lastReachedEnd = this.lastReachedEnd;
        // Acting only on a change stops a flag that stays true from sending LoadMore on every run.
        // For example, last false and now true fires once, and a later run with true and true does
        // nothing.
        if (booleanValue != ((Boolean) lastReachedEnd.getValue()).booleanValue()) {
            FeedScreenState feedScreenState = this.state;
            // Skips while a load or a load-more is already under way, so requests do not pile up.
            if (!feedScreenState.getLoadMore() && !feedScreenState.isLoading()) {
                Collection feeds = (Collection) feedScreenState.getFeeds();
                if (feeds != null && !feeds.isEmpty() && feedScreenState.isNextPageAvailable() && (Boolean) reachedEnd.getValue()) {
                    this.onEvent.invoke(LoadMore.INSTANCE);
                }
            }
        }
        Boolean value = (Boolean) reachedEnd.getValue();
        value.booleanValue();
        // The value is stored on every run, even when nothing was sent, so the next comparison
        // starts from the latest value.
        lastReachedEnd.setValue(value);
        return Unit.INSTANCE;
    }
}
