/*
 * Coroutine body that starts ObserveSettingsJob on the feed view model through
 * CoroutineLauncher.launch, then marks the view model's session active with
 * FeedViewModel.setSessionActive. invoke builds a fresh instance through a() and runs l() at once.
 * As a result, each invocation launches another job, and the body never suspends before returning
 * Unit.
 */
package app.feed6;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import app.ipc.CoroutineLauncher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class PostSubmitContinuation2 extends dg.j_2 implements Function2 {
    public final FeedViewModel viewModel;

    public PostSubmitContinuation2(Continuation continuation, FeedViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        return new PostSubmitContinuation2(continuation, viewModel);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CoroutineScope scope = (CoroutineScope) value;
        PostSubmitContinuation2 instance = (PostSubmitContinuation2) a((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        instance.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object value) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the job is launched or the session
        // flag changes.
        ResultKt.throwIfFailure(value);
        FeedViewModel viewModel = this.viewModel;
        viewModel.getClass();
        CoroutineLauncher.launch(viewModel, null, null, new ObserveSettingsJob(null, viewModel), 3);
        FeedViewModel.setSessionActive(viewModel, true, null, 2);
        return Unit.INSTANCE;
    }
}
