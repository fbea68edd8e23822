/*
 * Frame for a suspended FeedUpdater.collect call that also keeps a count, an Ok result and two
 * lists. On resume, invokeSuspend records the value in items, sets the sign bit of updated and
 * re-enters collect with null and this frame.
 */
package app.feed5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;
import result.Ok;

public final class RetryContinuation extends ContinuationImpl {
    public Integer count;
    public Object items;
    public final FeedUpdater this$0;
    public int updated;
    public ArrayList data;
    public Ok okResult;
    public FeedUpdater updater;
    public ArrayList pending;

    public RetryContinuation(FeedUpdater feedUpdater, Continuation continuation) {
        super(continuation);
        this.this$0 = feedUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.items = obj;
        this.updated |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
