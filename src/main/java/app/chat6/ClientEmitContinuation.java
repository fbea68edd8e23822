/*
 * Coroutine body that, each time it runs, wraps the current client.value in an hf.f_2 and hands it
 * to sink.k, then finishes with Unit without suspending.
 */
package app.chat6;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClientEmitContinuation extends SuspendLambda implements Function2 {
    public final if_.a_2 sink;
    public final WebSocketServer client;

    public ClientEmitContinuation(if_.a_2 sink, WebSocketServer webSocketServer, Continuation continuation) {
        super(2, continuation);
        this.sink = sink;
        this.client = webSocketServer;
    }

    /**
     * Builds a fresh instance bound to the given completion. The incoming value is ignored, since
     * the body needs only the captured sink and client.
     */
    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new ClientEmitContinuation(this.sink, this.client, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Runs the body on a new copy at once and discards its result, so the caller always gets
        // Unit.
        ClientEmitContinuation clientEmitContinuation = (ClientEmitContinuation) a((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        clientEmitContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result carries a failure, before anything reaches the sink.
        ResultKt.throwOnFailure(result);
        this.sink.k(new hf.f_2(this.client.value));
        return Unit.INSTANCE;
    }
}
