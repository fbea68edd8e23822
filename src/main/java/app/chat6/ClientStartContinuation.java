/*
 * Coroutine body that returns an hf.f_2 wrapping client.value, instead of sending it to a sink as
 * ClientEmitContinuation does.
 */
package app.chat6;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClientStartContinuation extends SuspendLambda implements Function2 {
    public final WebSocketServer client;

    public ClientStartContinuation(WebSocketServer webSocketServer, Continuation continuation) {
        super(2, continuation);
        this.client = webSocketServer;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        // Builds a new instance bound to completion. The passed value is dropped because only the
        // client is needed.
        return new ClientStartContinuation(this.client, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Unlike the sibling emit lambda, invoke returns the body's result, so the hf.f_2 reaches
        // the caller.
        return ((ClientStartContinuation) a((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return new hf.f_2(this.client.value);
    }
}
