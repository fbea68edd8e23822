/*
 * Holds resume state for PostStatusCollector.process. Its l method stores the resumed value, sets
 * the sign bit of labelBits, and calls process again with this object, passing null as the first
 * argument.
 */
package app.feed5;

import app.feed.model.ReactionUser;
import kotlin.coroutines.Continuation;
import dg.c_2;

public final class ContinuationWrapper extends c_2 {
    public ReactionUser item;
    public Object result;
    public int labelBits;
    public PostStatusCollector owner;
    public final PostStatusCollector source;

    public ContinuationWrapper(PostStatusCollector source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object l(Object value) {
        this.result = value;
        // flags the continuation as resumed before re-entering the suspend function
        this.labelBits |= 0x80000000;
        return this.source.process(null, this);
    }
}
