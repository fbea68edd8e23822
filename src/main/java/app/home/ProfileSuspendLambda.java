/*
 * Implements a two-argument suspend lambda on a coroutine scope whose body does nothing but
 * rethrow a failed result and return Unit. invoke builds a fresh copy bound to the given
 * continuation, runs it once with Unit, and returns Unit.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final public class ProfileSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * The copy is created with arity 2 to match Function2, and the scope argument x is not kept.
     */
    @Override
    public Continuation a(Continuation c, Object x) {
        return new ProfileSuspendLambda(2, c);
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ProfileSuspendLambda profileSuspendLambda
                = (ProfileSuspendLambda) a(
                (Continuation) obj2,
                coroutineScope);
        Unit unit = Unit.INSTANCE;
        profileSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    final public Object invokeSuspend(Object objObject) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(objObject);
        return Unit.INSTANCE;
    }

    public ProfileSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
