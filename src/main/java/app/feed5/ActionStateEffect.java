/*
 * Handles one DialogState per run. invoke makes a fresh instance through a, which copies the
 * captured store, sink and four MutableState holders and puts the dialog state in items. It then
 * runs invokeSuspend once. That method picks a branch by the runtime type of the state: it calls d
 * on the store, sends a RemovePostActionsLoading action through the sink, or writes to one of the
 * MutableState fields. No branch suspends, so each run finishes before invoke returns Unit.
 */
package app.feed5;

import W.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import app.feed.action.RemovePostActionsLoading;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionStateEffect extends SuspendLambda implements Function2 {
    public final MutableState empty;
    public final MutableState error;
    /**
     * Holds the DialogState for this run and is set only by a. If it is left null, every
     * instanceof test fails and the run ends in NoWhenBranchMatchedException.
     */
    public Object items;
    public final MutableState loading;
    public final Z2.a_2 store;
    public final sg.g_2 sink;
    public final MutableState success;

    public ActionStateEffect(Z2.a_2 navigator, sg.g_2 sink, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.store = navigator;
        this.sink = sink;
        this.loading = mutableState;
        this.success = mutableState2;
        this.error = mutableState3;
        this.empty = mutableState4;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        Z2.a_2 navigator = this.store;
        sg.g_2 sink = this.sink;
        MutableState mutableState = this.loading;
        MutableState mutableState2 = this.success;
        MutableState mutableState3 = this.error;
        MutableState mutableState4 = this.empty;
        // The copy gets the same holder references, so writes made by any copy land in the same
        // MutableState objects.
        final ActionStateEffect actionStateEffect = new ActionStateEffect(navigator, sink, mutableState, mutableState2, mutableState3, mutableState4, continuation);
        actionStateEffect.items = obj;
        return actionStateEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogState dialogState = (DialogState) obj;
        ActionStateEffect actionStateEffect = (ActionStateEffect) a((Continuation) obj2, dialogState);
        Unit unit = Unit.INSTANCE;
        // The value returned by invokeSuspend is discarded, and invoke returns Unit in every case.
        actionStateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure. invoke passes Unit, which carries none.
        ResultKt.throwOnFailure(obj);
        DialogState dialogState = (DialogState) this.items;
        if (dialogState instanceof RemovePostSuccess) {
            // A RemovePostLoading state copies its post, comment and reply ids unchanged into the
            // action sent through the sink.
            this.store.d();
        } else if (dialogState instanceof RemovePostLoading) {
            ((Function1) this.sink).invoke(new RemovePostActionsLoading(((RemovePostLoading) dialogState).postId, ((RemovePostLoading) dialogState).commentId, ((RemovePostLoading) dialogState).commentReplyId));
        } else if (dialogState instanceof ReportSuccess) {
            // ReportSuccess sets the holder named loading. This branch only ever writes true and
            // never clears it.
            this.loading.setValue(Boolean.TRUE);
        } else if (dialogState instanceof ShowMultiTaskingError) {
            this.success.setValue(Boolean.TRUE);
        } else if (dialogState instanceof ShowInappropriateContentErrorDialog) {
            // Stores the alert DTO itself in the error holder rather than a flag, so that holder's
            // value type differs from the others.
            this.error.setValue(((ShowInappropriateContentErrorDialog) dialogState).inappropriateContentAlertDto);
        } else if (dialogState instanceof ShowCommunityGuidelineDialog) {
            this.empty.setValue(Boolean.TRUE);
        } else {
            // Reached by any DialogState subtype not tested above and by a null items.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
