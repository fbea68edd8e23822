/*
 * Suspend lambda that turns personal-detail intents into navigation. invoke uses create to copy
 * the held navigator into a fresh instance with the intent stored in value, then runs
 * invokeSuspend once. For GoToMainScreen it clears up to three levels of navigators and navigates
 * the grandparent to an OnboardingScreen. The four open-edit intents pass through with no action,
 * and any other intent type throws NoWhenBranchMatchedException.
 */
package app.accountsettings;

import app.chat.ui.ScreenHelpers;
import cafe.adriel.voyager.navigator.Navigator;
import app.onboarding.OnboardingScreen;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProcessStateLambda extends SuspendLambda implements Function2 {
    /**
     * Navigator this lambda acts on; every copy made by create shares it unchanged.
     */
    public final Navigator nav$delegate;
    /**
     * Intent for the current run, set by create before invokeSuspend casts it.
     */
    public Object value;

    public ProcessStateLambda(Navigator navigator, Continuation continuation) {
        super(2, continuation);
        this.nav$delegate = navigator;
    }

    public final Continuation create(Continuation continuation, Object value) {
        ProcessStateLambda lambda = new ProcessStateLambda(nav$delegate, continuation);
        lambda.value = value;
        return lambda;
    }

    public final Object invoke(Object intentValue, Object completion) {
        PersonalDetailIntent intent = (PersonalDetailIntent) intentValue;
        Continuation continuation = (Continuation) completion;
        ProcessStateLambda lambda = (ProcessStateLambda) create(continuation, intent);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PersonalDetailIntent intent = (PersonalDetailIntent) this.value;
        if (intent instanceof GoToMainScreen) {
            Navigator navigator = nav$delegate;
            // Clears the current navigator first, then its parent, then its grandparent, skipping
            // each level that is null.
            ScreenHelpers.clearNavigator(navigator);
            Navigator navigator2 = navigator.parent;
            if (navigator2 != null) {
                ScreenHelpers.clearNavigator(navigator2);
            }
            Navigator navigator3 = navigator.parent;
            // Both null checks are needed, because navigator3.parent may only be read once
            // navigator3 is known to be non-null.
            if (!(navigator3 == null || navigator3.parent == null)) {
                ScreenHelpers.clearNavigator(navigator3.parent);
            }
            Navigator navigator4 = navigator.parent;
            if (!(navigator4 == null || navigator4.parent == null)) {
                // Navigates on the grandparent only after all three clears above; with no parent
                // or no grandparent, no navigation happens.
                navigator4.parent.navigate(new OnboardingScreen());
            }
        } else if (!(intent instanceof OpenEditDateOfBirth) && !(intent instanceof OpenEditEmailScreen) && !(intent instanceof OpenEditName) && !(intent instanceof OpenEditUserName)) {
            // Reached only by an intent that is none of the five handled types, so a new
            // PersonalDetailIntent subtype without a branch here fails at run time.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
