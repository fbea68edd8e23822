/*
 * A two-argument suspend lambda that takes a ProfileState2 and opens an AuthScreen for the loaded
 * email, unless an AuthScreen is already current. invoke and a each build a fresh copy that holds
 * the state in data; invoke then runs its body l at once. l accepts only LoadedState and throws
 * q_2 for any other state.
 */
package app.forgotpassword;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import Xf.V_2;
import Xf.q_2;
import Xf.x_2;

import app.auth.AuthScreen;

import kotlin.jvm.functions.Function2;

public final class ShowErrorSuspendLambda extends dg.j_2 implements Function2 {
    /**
     * Set by a or invoke before l runs, and read by l as a ProfileState2.
     */
    public Object data;
    public final Z2.a_2 channel;

    public ShowErrorSuspendLambda(Z2.a_2 navigator, Continuation continuation) {
        super(2, continuation);
        this.channel = navigator;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        ShowErrorSuspendLambda showErrorSuspendLambda = new ShowErrorSuspendLambda(this.channel, continuation);
        showErrorSuspendLambda.data = obj;
        return showErrorSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        ShowErrorSuspendLambda showErrorSuspendLambda = new ShowErrorSuspendLambda(this.channel, continuation);
        // Each call gets its own instance, so the state stored here is not shared between calls.
        showErrorSuspendLambda.data = (ProfileState2) obj;
        V_2 unit = V_2.a;
        showErrorSuspendLambda.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(obj);
        ProfileState2 profileState2 = (ProfileState2) this.data;
        // Any state other than LoadedState ends the body with a q_2, so no navigation happens.
        if (!(profileState2 instanceof LoadedState)) {
            throw new q_2();
        }
        // The screen carries the loaded email, an empty string, and the flags false and true.
        AuthScreen authScreen = new AuthScreen(((LoadedState) profileState2).email, "", false, true);
        Z2.a_2 navigator = this.channel;
        // Only navigate when the auth screen is not already on top
        if (!(navigator.c() instanceof AuthScreen)) {
            navigator.f(authScreen);
        }
        return V_2.a;
    }
}
