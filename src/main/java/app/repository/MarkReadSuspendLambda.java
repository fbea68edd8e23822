/*
 * Logs the result of a mark-read request for one channel. invoke casts the response to hf.h_2 and
 * builds a copy through a that keeps it, together with the same client, channel type and channel
 * id, bound to the given continuation. It then runs the copy's body and returns Unit. The body
 * writes a log line only when checker.e(1, tag2) is true.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

final public class MarkReadSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * Filled in only on copies made by a; the body casts it to hf.h_2, so another type would throw
     * ClassCastException there.
     */
    public Object result;
    final public ApiClient client;
    final public String channelType;
    final public String channelId;

    public MarkReadSuspendLambda(
            ApiClient apiClient, String channelType, String channelId,
            Continuation completion) {
        super(2, completion);
        client = apiClient;
        this.channelType = channelType;
        this.channelId = channelId;
    }

    @Override
    public Continuation a(
            Continuation continuation,
            Object result) {
        MarkReadSuspendLambda markRead
                = new MarkReadSuspendLambda(client,
                channelType, channelId, continuation);
        markRead.result = result;
        return markRead;
    }

    @Override
    final public Object invoke(Object result, Object continuation) {
        MarkReadSuspendLambda markRead
                = (MarkReadSuspendLambda) a(
                (Continuation) continuation,
                (hf.h_2) result);
        Unit unit = Unit.INSTANCE;
        markRead.invokeSuspend(unit);
        return unit;
    }

    @Override
    final public Object invokeSuspend(Object continuation) {
        CoroutineSingletons
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(continuation);
        hf.h_2 response = (hf.h_2) result;
        Interest tag = ApiClient.interest;
        df.f_2 holder = client.getLogger();
        df.c_2 checker = holder.c;
        String tag2 = holder.a;
        // If the check is false, no message is built or logged.
        if (checker.e(1, tag2)) {
            // Example: type "t", channel "c1" and a response printing as "R" produce "[markRead]
            // #doOnResult; completed(t:c1): R".
            StringBuilder builder = new StringBuilder();
            builder.append("[markRead] #doOnResult; completed(");
            builder.append(channelType);
            builder.append(":");
            builder.append(channelId);
            builder.append("): ");
            builder.append(response);
            String toString = builder.toString();
            holder.b.a(1, tag2, toString, null);
        }
        return Unit.INSTANCE;
    }
}
