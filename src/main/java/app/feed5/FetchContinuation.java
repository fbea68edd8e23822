/*
 * Frame for a suspended FeedUpdater.collect call. When the call resumes, invokeSuspend stores the
 * result in buffer, sets the sign bit of updated and calls collect again with a null argument and
 * this object as its continuation.
 */
package app.feed5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;

public final class FetchContinuation extends ContinuationImpl {
    public Object buffer;
    public final FeedUpdater this$0;
    public int updated;
    public ArrayList data;
    public FeedUpdater updater;

    public FetchContinuation(FeedUpdater feedUpdater, Continuation continuation) {
        super(continuation);
        this.this$0 = feedUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.buffer = obj;
        this.updated |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
