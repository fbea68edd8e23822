/*
 * A one-argument suspend lambda that runs ApiClient.process on the stored client, list and date.
 * invoke builds a copy bound to the given continuation, with caseIndex 0 if this instance's index
 * is 0 and 1 otherwise. It returns the copy's body result, so the value or suspension marker from
 * process reaches the caller. The two cases do the same work.
 */
package app.repository;

import java.util.Date;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;

final public class RetrySuspendLambda extends SuspendLambda implements Function1 {

    /**
     * Only 0 and non-zero are told apart, and copies always carry 0 or 1.
     */
    final public int caseIndex;
    final public ApiClient client;
    /**
     * The list and date are shared by reference with every copy, so changes made to them before
     * process runs are visible to it.
     */
    final public List items;
    final public Date date;

    public RetrySuspendLambda(
            ApiClient apiClient, List list, Date date, Continuation continuation,
            int caseIndex) {
        super(1, continuation);
        this.caseIndex = caseIndex;
        this.client = apiClient;
        this.items = list;
        this.date = date;
    }

    @Override
    final public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (caseIndex) {
            case 0: {
                RetrySuspendLambda retry = new RetrySuspendLambda(
                        client, items, date, continuation, 0);
                Unit unit = Unit.INSTANCE;
                return retry.invokeSuspend(unit);
            }
            default: {
                RetrySuspendLambda retry = new RetrySuspendLambda(
                        client, items, date, continuation, 1);
                Unit unit = Unit.INSTANCE;
                return retry.invokeSuspend(unit);
            }
        }
    }

    @Override
    final public Object invokeSuspend(Object object) {
        // Both branches rethrow a failed result first, then return whatever process returns
        // without looking at it.
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                Object objA = ApiClient.process(client, items, date);
                return objA;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                Object objA = ApiClient.process(client, items, date);
                return objA;
            }
        }
    }
}
