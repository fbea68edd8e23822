/*
 * Turns each WelcomeEffect it receives into navigation on the held Navigator. create stores the
 * incoming effect in event, and invokeSuspend reads it back. A choose-username effect pushes a
 * UsernameScreen with the effect's name. A restriction effect pops the current screen and then
 * pushes a JoinAlertScreen. Each push is skipped when the top screen already has that type, so
 * repeated effects do not stack duplicate screens.
 */
package app.pronouns;

import app.chooseusername.UsernameScreen;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import cafe.adriel.voyager.navigator.Navigator;
import restriction.JoinAlertScreen;
import core.IllegalEnumException;
import kotlin.ResultKt;
import kotlin.Unit;
import dg.SuspendLambda;

public final class ObserveSessionCoroutine extends SuspendLambda implements Function2 {
    public Object event;
    public final Navigator stateHolder;

    public ObserveSessionCoroutine(Navigator navigator, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = navigator;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ObserveSessionCoroutine observeSessionCoroutine = new ObserveSessionCoroutine(this.stateHolder, continuation);
        // event carries the effect from invoke into invokeSuspend. It is set on the new copy, not
        // on this instance.
        observeSessionCoroutine.event = obj;
        return observeSessionCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ObserveSessionCoroutine) create((Continuation) completion, (WelcomeEffect) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        WelcomeEffect welcomeEffect = (WelcomeEffect) this.event;
        boolean isChooseUsername = welcomeEffect instanceof OpenChooseUsernameEffect;
        Navigator navigator = this.stateHolder;
        if (isChooseUsername) {
            UsernameScreen usernameScreen = new UsernameScreen(((OpenChooseUsernameEffect) welcomeEffect).getName());
            if (!(navigator.getLastItem() instanceof UsernameScreen)) {
                navigator.push(usernameScreen);
            }
        } else {
            // Any effect that is neither of the two handled kinds throws IllegalEnumException.
            if (!(welcomeEffect instanceof OpenRestrictionEffect)) {
                throw new IllegalEnumException();
            }
            // The pop happens before the type check, so the check looks at the screen that was
            // underneath. If the alert itself was on top, it gets pushed again.
            navigator.pop();
            JoinAlertScreen joinAlertScreen = new JoinAlertScreen(((OpenRestrictionEffect) welcomeEffect).getName(), true);
            if (!(navigator.getLastItem() instanceof JoinAlertScreen)) {
                navigator.push(joinAlertScreen);
            }
        }
        return Unit.INSTANCE;
    }
}
