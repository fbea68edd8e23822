/*
 * Resumption frame for the owner's a method. invokeSuspend saves the resumed value in items, sets
 * the sign bit of updated, and calls a again with a null first argument and this frame.
 */
package app.feed5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

public final class LoadContinuation extends ContinuationImpl {
    public Object items;
    public final Jh.h_2 this$0;
    public int updated;
    public Jh.h_2 collector;
    public ArrayList posts;

    public LoadContinuation(Jh.h_2 owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.items = obj;
        this.updated |= Integer.MIN_VALUE;
        return this.this$0.a(null, this);
    }
}
