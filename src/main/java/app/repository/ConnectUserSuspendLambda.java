/*
 * Wraps a connect call for one User as a two-argument suspend lambda. invoke casts its first
 * argument to nc.b_2, builds a copy through a that is bound to the continuation and stores that
 * object as client, then runs the copy's body, which calls z with the user. invoke returns
 * whatever z returns, so a suspension marker from z reaches the caller.
 */
package app.repository;

import io.getstream.chat.android.models.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

final public class ConnectUserSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * Filled in only on the copy made by a; on an instance made directly by the constructor it
     * stays null, and running that instance's body would fail at the cast.
     */
    public Object client;
    final public User user;

    public ConnectUserSuspendLambda(
            User user, Continuation completion) {
        super(2, completion);
        this.user = user;
    }

    @Override
    public Continuation a(
            Continuation continuation,
            Object x) {
        ConnectUserSuspendLambda connectUserSuspendLambda
                = new ConnectUserSuspendLambda(
                user, continuation);
        connectUserSuspendLambda.client = x;
        return connectUserSuspendLambda;
    }

    @Override
    final public Object invoke(Object x, Object y) {
        nc.b_2 chatApi = (nc.b_2) x;
        ConnectUserSuspendLambda lambda
                = (ConnectUserSuspendLambda) a(
                (Continuation) y, chatApi);
        Object result = lambda.invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object connect = ((nc.b_2) client).z(this.user);
        return connect;
    }
}
