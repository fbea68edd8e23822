package dg;

import kotlin.coroutines.Continuation;

/** The readable name of {@link j_2}, kotlin's SuspendLambda, under which most decompiled lambdas extend it. */
public abstract class SuspendLambda extends j_2 {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** create under the order some decompiled lambdas write it (completion first); {@code a} calls it. */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create has not been overridden");
    }

    @Override
    public Continuation a(Continuation completion, Object value) {
        return create(completion, value);
    }
}
