/*
 * Logs the result of a mark-message-read request for one channel and message. invoke casts the
 * response to hf.h_2 and builds a copy through a that holds it, with the same client, channel
 * type, channel id and message id, bound to the continuation. It runs the copy's body once and
 * returns Unit. The body writes one log line, and only when checker.e(1, tag2) is true.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

final public class MarkMessageReadSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * Set only on copies made by a; the body casts it to hf.h_2, so it must be that type or null.
     */
    public Object result;
    final public ApiClient client;
    final public String channelType;
    final public String channelId;
    final public String messageId;

    public MarkMessageReadSuspendLambda(
            ApiClient apiClient,
            String channelType, String channelId, String messageId,
            Continuation completion) {
        super(2, completion);
        client = apiClient;
        this.channelType = channelType;
        this.channelId = channelId;
        this.messageId = messageId;
    }

    /**
     * The copy shares the client and the three strings with this instance, so only the
     * continuation and the stored response differ.
     */
    @Override
    public Continuation a(Continuation continuation, Object result) {
        MarkMessageReadSuspendLambda markMessageRead
                = new MarkMessageReadSuspendLambda(client,
                channelType, channelId, messageId, continuation);
        markMessageRead.result = result;
        return markMessageRead;
    }

    @Override
    final public Object invoke(Object result, Object continuation) {
        MarkMessageReadSuspendLambda markMessageRead
                = (MarkMessageReadSuspendLambda) a(
                (Continuation) continuation,
                (hf.h_2) result);
        Unit unit = Unit.INSTANCE;
        markMessageRead.invokeSuspend(unit);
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
        // When the check returns false, nothing is built or logged, and the body still returns
        // Unit.
        if (checker.e(1, tag2)) {
            // Example: type "t", channel "c1", message "m9" and a response printing as "R" give
            // "[markMessageRead] #doOnResult; completed(t:c1-m9): R".
            StringBuilder builder = new StringBuilder();
            builder.append("[markMessageRead] #doOnResult; completed(");
            builder.append(channelType);
            builder.append(":");
            builder.append(channelId);
            builder.append("-");
            builder.append(messageId);
            builder.append("): ");
            builder.append(response);
            String toString = builder.toString();
            holder.b.a(1, tag2, toString, null);
        }
        return Unit.INSTANCE;
    }
}
