/*
 * Runs a channel query as a two-argument suspend lambda. invoke casts its first argument to nc.b_2
 * and builds a copy through a that holds that object along with the type, id, key, filter and
 * date. The copy is bound to the given continuation, and its body returns the result of G(type,
 * id, key, filter, since). invoke hands that result back unchanged, including a suspension marker.
 */
package app.repository;

import java.util.Date;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

final public class QueryChannelSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * Set only on copies made by a; an instance created directly by the constructor has null here,
     * and running its body would fail.
     */
    public Object client;
    final public String type;
    final public String id;
    final public String key;
    final public Map filter;
    final public Date since;

    public QueryChannelSuspendLambda(
            String string,
            String string2,
            String string3,
            Map map,
            Date date,
            Continuation completion) {
        super(2, completion);
        type = string;
        id = string2;
        key = string3;
        filter = map;
        since = date;
    }

    @Override
    public Object invoke(Object client, Object y) {
        nc.b_2 chatApi = (nc.b_2) client;
        QueryChannelSuspendLambda queryChannel
                = (QueryChannelSuspendLambda) a(
                (Continuation) y, chatApi);
        Object o = queryChannel.invokeSuspend(Unit.INSTANCE);
        return o;
    }

    @Override
    public Continuation a(
            Continuation cont, Object client) {
        // The filter map and date are passed by reference, not copied, so later changes to them
        // are seen by every copy.
        QueryChannelSuspendLambda channel
                = new QueryChannelSuspendLambda(
                type, id, key, filter, since, cont);
        channel.client = client;
        return channel;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object queryChannel = ((nc.b_2) client).G(type, id, key, filter, since);
        return queryChannel;
    }
}
