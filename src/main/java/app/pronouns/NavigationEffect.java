/*
 * Coroutine body that sends GetPronouns to the welcome view model and then completes without
 * suspending. invoke builds a fresh instance through create and runs it with Unit.
 */
package app.pronouns;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import dg.SuspendLambda;

public final class NavigationEffect extends SuspendLambda implements Function2 {
    public final WelcomeViewModel viewModel;

    public NavigationEffect(Continuation continuation, WelcomeViewModel welcomeViewModel) {
        super(2, continuation);
        this.viewModel = welcomeViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new NavigationEffect(continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call makes a new instance bound to the same view model, so the body can be started
        // again and again.
        return ((NavigationEffect) create((Continuation) completion, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine resumed with a failure, this rethrows it before any intent is sent.
        ResultKt.throwOnFailure(obj);
        this.viewModel.sendIntent(GetPronouns.INSTANCE);
        return Unit.INSTANCE;
    }
}
