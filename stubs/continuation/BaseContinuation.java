package continuation;

import kotlin.coroutines.Continuation;

/**
 * Another name of kotlin's ContinuationImpl in the decompiled Java (the same adapter as
 * {@link dg.c_2}), the state machine of a suspend function: {@code resume} is invokeSuspend.
 */
public abstract class BaseContinuation extends dg.c_2 {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }

    public abstract Object resume(Object result);

    @Override
    public Object l(Object result) {
        return resume(result);
    }
}
