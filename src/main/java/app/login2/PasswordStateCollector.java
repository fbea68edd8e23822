/*
 * Reacts to navigation events from the password step by driving a Voyager Navigator. invoke hands
 * each event to create, which builds a new collector bound to the same navigator with the event in
 * state, then runs invokeSuspend on that new instance and returns Unit. invokeSuspend either
 * pushes an auth screen carrying the entered email, password and update-email choice, or swaps in
 * a login screen for the given email.
 */
package app.login2;

import app.auth.AuthScreen;
import app.login.LoginScreen;

import core.IllegalEnumException;
import kotlin.ResultKt;
import kotlin.Unit;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class PasswordStateCollector extends SuspendLambda implements Function2 {
    /**
     * The event for this run; it is set only by create and read once by invokeSuspend.
     */
    public Object state;
    public final /* synthetic */ Navigator store;

    public PasswordStateCollector(Navigator store, Continuation continuation) {
        super(2, continuation);
        this.store = store;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object event, Object completion) {
        // A new instance is made for each event, so one run's state is never overwritten by the
        // next.
        PasswordStateCollector passwordStateCollector = (PasswordStateCollector) create((Continuation) completion, (NavigationEvent) event);
        Unit unit = Unit.INSTANCE;
        passwordStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        PasswordStateCollector passwordStateCollector = new PasswordStateCollector(this.store, continuation);
        passwordStateCollector.state = obj;
        return passwordStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failure result; invoke always passes Unit here.
        ResultKt.throwOnFailure(obj);
        NavigationEvent navigationEvent = (NavigationEvent) this.state;
        if (navigationEvent instanceof OpenVerifyCodeScreen) {
            OpenVerifyCodeScreen openVerifyCodeScreen = (OpenVerifyCodeScreen) navigationEvent;
            String email = openVerifyCodeScreen.email;
            String password = openVerifyCodeScreen.password;
            Boolean receiveUpdateEmail = openVerifyCodeScreen.receiveUpdateEmail;
            AuthScreen authScreen = new AuthScreen(email, password, receiveUpdateEmail, false, 8, null);
            Navigator navigator = this.store;
            // Avoid stacking a second auth screen on top of an existing one
            if (!(navigator.currentScreen() instanceof AuthScreen)) {
                navigator.navigate(authScreen);
            }
        } else {
            // Only the two event types are handled; any other NavigationEvent throws
            // IllegalEnumException.
            if (!(navigationEvent instanceof OpenLoginScreen)) {
                throw new IllegalEnumException();
            }
            // replaceWith swaps out the top screen instead of pushing onto it, unlike the navigate
            // call above.
            this.store.replaceWith(new LoginScreen(((OpenLoginScreen) navigationEvent).email));
        }
        return Unit.INSTANCE;
    }
}
