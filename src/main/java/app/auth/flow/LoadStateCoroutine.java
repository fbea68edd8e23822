/*
 * Handles an IceBreakersEffect by pushing an IceBreakersScreen onto the Navigator unless one is
 * already on top. invoke builds a fresh copy through a, which stores the effect in L$0, then runs
 * invokeSuspend once. The body never suspends, so the whole effect is handled within that single
 * call.
 */
package app.auth.flow;

import Z2.Navigator;

import kotlin.NoWhenBranchMatchedException;

import Xf.x_2;

import kotlin.Unit;

import app.icebreaker.IceBreakersScreen;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda taking a PeldaBex; L$0 holds the tag bound by a before invokeSuspend runs.
 */
public final class LoadStateCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;

    public final Navigator stateHolder;

    /**
     * Source of the index given to the new screen.
     */
    public final UsersScreen request;

    public LoadStateCoroutine(Navigator navigator, UsersScreen screenDto, Continuation continuation) {
        super(2, continuation);
        this.stateHolder = navigator;
        this.request = screenDto;
    }

    @Override // lg.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The return of invokeSuspend is ignored and Unit is always reported; obj must be an
        // IceBreakersEffect or the cast throws ClassCastException.
        LoadStateCoroutine loadStateCoroutine = (LoadStateCoroutine) a((Continuation<?>) obj2, (IceBreakersEffect) obj);
        Unit unit = Unit.INSTANCE;
        loadStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        LoadStateCoroutine loadStateCoroutine = new LoadStateCoroutine(this.stateHolder, this.request, continuation);
        loadStateCoroutine.L$0 = obj;
        return loadStateCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(obj);
        IceBreakersEffect object = (IceBreakersEffect) this.L$0;
        // Only OpenEditAddIceBreakerScreen is handled; every other PeldaBex throws
        // NoWhenBranchMatchedException.
        if (!(object instanceof OpenEditAddIceBreakerScreen)) {
            throw new NoWhenBranchMatchedException();
        }
        // The screen is built from the request's index and the effect's dto, with its third
        // argument left null.
        IceBreakersScreen screen = new IceBreakersScreen(this.request.getIndex(), ((OpenEditAddIceBreakerScreen) object).getIceBreakersDto(), null);
        Navigator navigator = this.stateHolder;
        // Only the top item is checked: a repeated effect does not stack a second
        // IceBreakersScreen, but one lower in the stack does not block the push.
        if (!(navigator.getLastItem() instanceof IceBreakersScreen)) {
            navigator.push(screen);
        }
        return Unit.INSTANCE;
    }
}
