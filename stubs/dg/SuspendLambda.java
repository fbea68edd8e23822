package dg;

import kotlin.coroutines.Continuation;

/** The readable name of {@link j_2}, kotlin's SuspendLambda, under which most decompiled lambdas extend it. */
public abstract class SuspendLambda extends j_2 {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
