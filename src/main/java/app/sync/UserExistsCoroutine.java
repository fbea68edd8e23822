/*
 * Reports whether a given User is non-null, as a Boolean. invoke builds a fresh instance through
 * a, which holds the user in L$0, then returns whatever invokeSuspend produces. The body never
 * suspends, so that result is the Boolean itself.
 */
package app.sync;

import Xf.x_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import io.getstream.chat.android.models.User;

import kotlin.jvm.functions.Function2;

public final class UserExistsCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;

    /**
     * i is the arity handed to SuspendLambda; a always passes 2.
     */
    public UserExistsCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // lg.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unlike sibling lambdas that return Unit, this returns the body's Boolean; a non-User obj
        // fails the cast with ClassCastException.
        return ((UserExistsCoroutine) a((Continuation<?>) obj2, (User) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        UserExistsCoroutine coroutine = new UserExistsCoroutine(2, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(obj);
        // Example: a null user yields false, and any User object yields true.
        return Boolean.valueOf(((User) this.L$0) != null);
    }
}
