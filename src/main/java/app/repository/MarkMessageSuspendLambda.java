/*
 * One class that writes either of two start-of-call log lines, chosen by caseIndex: 0 logs a
 * markMessageRead start and any other value logs a markUnread start. invoke builds a copy with the
 * same client, channel type, channel id and message id, bound to the given continuation. It runs
 * that copy with Unit and returns Unit. Both messages are written only when checker.e(2, tag2) is
 * true.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function1;

final public class MarkMessageSuspendLambda extends SuspendLambda implements Function1 {

    /**
     * Only 0 and non-zero are told apart. invoke gives copies index 0 or 1, so a starting value of
     * 5 behaves like 1 and its copy carries 1.
     */
    final public int caseIndex;
    final public ApiClient client;
    final public String channelType;
    final public String channelId;
    final public String messageId;

    public MarkMessageSuspendLambda(
            ApiClient apiClient,
            String channelType, String channelId, String messageId,
            Continuation continuation,
            int caseIndex) {
        super(1, continuation);
        this.caseIndex = caseIndex;
        client = apiClient;
        this.channelType = channelType;
        this.channelId = channelId;
        this.messageId = messageId;
    }

    /**
     * The two branches differ only in the index given to the copy. The body's return value is
     * dropped, and invoke returns Unit.
     */
    @Override
    final public Object invoke(Object continuation) {
        switch (caseIndex) {
            case 0: {
                MarkMessageSuspendLambda markMessageLambda
                        = new MarkMessageSuspendLambda(
                        /* client      = */ client,
                        /* channelType = */ channelType,
                        /* channelId   = */ channelId,
                        /* messageId   = */ messageId,
                        /* completion  = */ (Continuation) continuation,
                        /* index       = */ 0);

                markMessageLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                MarkMessageSuspendLambda markMessageLambda
                        = new MarkMessageSuspendLambda(
                        /* client      = */ client,
                        /* channelType = */ channelType,
                        /* channelId   = */ channelId,
                        /* messageId   = */ messageId,
                        /* completion  = */ (Continuation) continuation,
                        /* index       = */ 1);

                markMessageLambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Both branches rethrow a failed result first, so a failure is raised before any logging is
     * attempted.
     */
    @Override
    final public Object invokeSuspend(Object continuation) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                CoroutineSingletons
                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(continuation);
                Interest tag = ApiClient.interest;
                df.f_2 holder = client.getLogger();
                df.c_2 checker = holder.c;
                String tag2 = holder.a;
                // If the check returns false, no string is built and nothing is logged, and the
                // body still returns Unit.
                if (checker.e(2, tag2)) {
                    // Example: type "t", channel "c1" and message "m9" give "[markMessageRead]
                    // #doOnStart; cid: t:c1, msgId: m9".
                    StringBuilder builder = new StringBuilder();
                    builder.append("[markMessageRead] #doOnStart; cid: ");
                    builder.append(channelType);
                    builder.append(":");
                    builder.append(channelId);
                    builder.append(", msgId: ");
                    builder.append(messageId);
                    String toString = builder.toString();
                    holder.b.a(2, tag2, toString, null);
                }
                return unit;
            }
            default: {
                CoroutineSingletons
                        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(continuation);
                Interest tag = ApiClient.interest;
                df.f_2 holder = client.getLogger();
                df.c_2 checker = holder.c;
                String tag2 = holder.a;
                if (checker.e(2, tag2)) {
                    // Built the same way as case 0 but with the markUnread prefix, e.g.
                    // "[markUnread] #doOnStart; cid: t:c1, msgId: m9".
                    StringBuilder builder = new StringBuilder();
                    builder.append("[markUnread] #doOnStart; cid: ");
                    builder.append(channelType);
                    builder.append(":");
                    builder.append(channelId);
                    builder.append(", msgId: ");
                    builder.append(messageId);
                    String toString = builder.toString();
                    holder.b.a(2, tag2, toString, null);
                }
                return unit;
            }
        }
    }

}
