package dg;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Obfuscated twin of kotlin's SuspendLambda, the state machine of a suspend lambda:
 * {@code a(completion, value)} is create, {@code l} is invokeSuspend. It is a ContinuationImpl, as
 * SuspendLambda is, but not a typed Function, so that the decompiled lambdas may implement the raw
 * {@code Function1}/{@code Function2} types; coroutine builders start it through {@code create}.
 */
public abstract class j_2 extends ContinuationImpl {
    public j_2(int arity, Continuation completion) {
        super(completion);
    }

    public Continuation a(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** invokeSuspend under its obfuscated name; a lambda overrides one of the two. */
    public Object l(Object result) {
        throw new UnsupportedOperationException("invokeSuspend has not been overridden");
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return l(result);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return a(completion, value);
    }

    @Override
    public Continuation<Unit> create(Continuation<?> completion) {
        return a(completion, null);
    }
}
