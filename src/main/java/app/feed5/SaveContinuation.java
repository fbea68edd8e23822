/*
 * Frame for a suspended PostStatusCollector.process call. When it resumes, invokeSuspend stores
 * the value in $result, sets the sign bit of update and calls process again with a null first
 * argument and this frame.
 */
package app.feed5;

import app.feed.model.ReactionUser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object $result;
    public final PostStatusCollector this$0;

    public int update;
    public PostStatusCollector collector;
    public ReactionUser action;

    public SaveContinuation(PostStatusCollector postStatusCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = postStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.$result = obj;
        this.update |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
