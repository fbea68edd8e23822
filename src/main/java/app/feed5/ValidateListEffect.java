/*
 * Asks for whatever the captured thread state lacks, in one run that invoke starts on a fresh copy
 * made by a. A null post sends GetPost for the post id. A null or empty comments collection sends
 * GetPostComments for the same id. The two checks are independent, so a state with neither post
 * nor comments sends both, with the post request first.
 */
package app.feed5;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import java.util.Collection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValidateListEffect extends SuspendLambda implements Function2 {
    public final ThreadScreenState list;
    public final PostActions params;
    public final sg.g_2 sink;

    public ValidateListEffect(ThreadScreenState threadScreenState, sg.g_2 sink, PostActions postActions, Continuation continuation) {
        super(2, continuation);
        this.list = threadScreenState;
        this.sink = sink;
        this.params = postActions;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        sg.g_2 sink = this.sink;
        PostActions postActions = this.params;
        return new ValidateListEffect(this.list, sink, postActions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ValidateListEffect validateListEffect = (ValidateListEffect) a((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        validateListEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both checks read the ThreadScreenState passed to the constructor, not a value fetched
        // during the run.
        ThreadScreenState threadScreenState = this.list;
        // request whatever is still missing: the post itself and its comments
        if (threadScreenState.post == null) {
            ((Function1) this.sink).invoke(new GetPost(this.params.postId));
        }
        // Null and empty are treated alike. A thread that holds zero comments therefore sends
        // GetPostComments again on every run.
        Collection collection = threadScreenState.comments;
        if (collection == null || collection.isEmpty()) {
            ((Function1) this.sink).invoke(new GetPostComments(this.params.postId, null, 2, null));
        }
        return Unit.INSTANCE;
    }
}
