/*
 * Continuation for Interest.updateReaction, holding an untyped previous value and a reaction. On
 * resume the value goes to result, label gains its sign bit and updateReaction is called again
 * with itself fifth.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.getstream.chat.android.models.Reaction;

public final class ReactionUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Interest repository;
    public Object previous;
    public Reaction reaction;
    public final Interest owner;

    public ReactionUpdateContinuation(Interest interest, Continuation continuation) {
        super(continuation);
        this.owner = interest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateReaction(null, null, null, null, this);
    }
}
