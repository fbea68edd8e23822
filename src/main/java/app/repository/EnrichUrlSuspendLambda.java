/*
 * Logs the outcome of an enrich-URL request. invoke builds a copy bound to the continuation,
 * stores the hf.h_2 response on that copy as result, runs its body and returns Unit. The body
 * builds a message from the URL and the stored response, and passes it to the logger only when
 * checker.e(1, tag2) is true. When the check is false, no string is built.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

final public class EnrichUrlSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * Holds the response handed to invoke; only copies made by a have it set.
     */
    public Object result;
    final public ApiClient client;
    final public String url;

    @Override
    public Continuation a(Continuation c, Object x) {
        EnrichUrlSuspendLambda lambda
                = new EnrichUrlSuspendLambda(
                        client, url, c);
        lambda.result = x;
        return lambda;
    }

    public EnrichUrlSuspendLambda(ApiClient apiClient, String string, Continuation completion) {
        super(2, completion);
        client = apiClient;
        url = string;
    }

    @Override
    final public Object invoke(Object x, Object y) {
        EnrichUrlSuspendLambda lambda = (EnrichUrlSuspendLambda)
                a(
                        (Continuation) y, (hf.h_2) x);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    final public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        hf.h_2 response = (hf.h_2) this.result;
        final Interest tag = ApiClient.interest;
        {
            df.f_2 holder = client.getLogger();
            df.c_2 checker = holder.c;
            String tag2 = holder.a;
            if (checker.e(1, tag2)) {
                // Example: for url "a" and a response that prints as "R", the logged text is
                // "[enrichUrl] #doOnResult; completed(a): R".
                StringBuilder builder = new StringBuilder();
                builder.append("[enrichUrl] #doOnResult; completed(");
                builder.append(url);
                builder.append("): ");
                builder.append(response);
                String toString = builder.toString();
                holder.b.a(1, tag2, toString, null);
            }
        }
        return Unit.INSTANCE;
    }
}
