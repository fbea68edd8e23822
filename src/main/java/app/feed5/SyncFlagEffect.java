/*
 * Compares a boolean flag with the value it had on the previous run and may request the next
 * comments page. invoke builds a fresh copy through a and runs invokeSuspend once. A LoadMore
 * action for the post id goes out through the sink only when all of these hold: the flag differs
 * from previous, the thread state is idle, the state already holds comments, a next page exists,
 * and the flag is true. Every run then copies the flag into previous, so the following run
 * compares against it.
 */
package app.feed5;

import kotlinx.coroutines.CoroutineScope;
import W.F1_2;
import W.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SyncFlagEffect extends SuspendLambda implements Function2 {
    public final F1_2 flag;
    public final ThreadScreenState list;
    public final PostActions params;
    /**
     * Holds the flag value seen on the last run. It is a constructor argument, so it outlives each
     * copy made by a.
     */
    public final MutableState previous;
    public final sg.g_2 sink;

    public SyncFlagEffect(ThreadScreenState threadScreenState, sg.g_2 sink, PostActions postActions, F1_2 flagState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.list = threadScreenState;
        this.sink = sink;
        this.params = postActions;
        this.flag = flagState;
        this.previous = mutableState;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        F1_2 flagState = this.flag;
        MutableState mutableState = this.previous;
        return new SyncFlagEffect(this.list, this.sink, this.params, flagState, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        SyncFlagEffect syncFlagEffect = (SyncFlagEffect) a((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        syncFlagEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        F1_2 flagState = this.flag;
        // Read once for the change test. The flag is read again below for the true check and for
        // the write-back.
        boolean booleanValue = ((Boolean) flagState.getValue()).booleanValue();
        MutableState mutableState = this.previous;
        // load the next page when the flag has just turned on and nothing is loading
        if (booleanValue != ((Boolean) mutableState.getValue()).booleanValue()) {
            ThreadScreenState threadScreenState = this.list;
            // Skips while either loadMore or isLoading is true in the ThreadScreenState captured
            // at construction.
            if (!threadScreenState.loadMore && !threadScreenState.isLoading) {
                Collection collection = threadScreenState.comments;
                // A true-to-false change passes the change test but fails the final flag check, so
                // only a false-to-true edge sends LoadMore. Example: previous false, flag true,
                // two comments, next page available sends one LoadMore. Previous true and flag
                // true sends none, and so do zero or null comments.
                if (collection != null && !collection.isEmpty() && threadScreenState.isNextPageAvailable && ((Boolean) flagState.getValue()).booleanValue()) {
                    ((Function1) this.sink).invoke(new LoadMore(this.params.postId));
                }
            }
        }
        // Runs on every path, including when nothing was sent, so previous always ends equal to
        // the flag.
        mutableState.setValue((Boolean) flagState.getValue());
        return Unit.INSTANCE;
    }
}
