/*
 * Subscribes a message repository when run on a coroutine scope, then logs "[observe] subscribed"
 * if checker.e(1, tag) is true for the repository's logger. invoke builds a copy through a with
 * the same repository and the given continuation, runs its body once and returns Unit.
 */
package app.repository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final public class ObserveSuspendLambda extends SuspendLambda implements Function2 {

    final public MessageRepository repository;

    @Override
    final public Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        MessageRepository repository = this.repository;
        // Subscribing comes before logging, so the log line is written only after subscriber.a has
        // returned without throwing.
        repository.subscriber.a(repository);
        // The logger is fetched through getValue on every run and must be a df.f_2, otherwise the
        // cast throws ClassCastException.
        df.f_2 holder = (df.f_2) repository.logger.getValue();
        df.c_2 checker = holder.c;
        String tag = holder.a;
        if (checker.e(1, tag)) {
            String message = "[observe] subscribed";
            holder.b.a(1, tag, message, null);
        }
        return Unit.INSTANCE;
    }

    public ObserveSuspendLambda(MessageRepository messageRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = messageRepository;
    }

    @Override
    final public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        ObserveSuspendLambda lambda
                = (ObserveSuspendLambda) a((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation a(Continuation continuation, Object obj) {
        ObserveSuspendLambda suspendLambda
                = new ObserveSuspendLambda(
                repository, continuation);
        return suspendLambda;
    }
}
