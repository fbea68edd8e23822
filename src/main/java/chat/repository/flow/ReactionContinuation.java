/*
 * Continuation for ArrangementSpec.toggleReaction, with fields for a reaction, the previous
 * reaction and an isSelfReaction flag. Resuming stores the value in result, sets the sign bit of
 * label and calls toggleReaction again with itself as the fifth argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.getstream.chat.android.models.Reaction;

public final class ReactionContinuation extends ContinuationImpl {
    public boolean isSelfReaction;
    public Object result;
    public int label;
    public ArrangementSpec repository;
    public Reaction reaction;
    public Reaction previousReaction;
    public final ArrangementSpec owner;

    public ReactionContinuation(ArrangementSpec arrangementSpec, Continuation continuation) {
        super(continuation);
        this.owner = arrangementSpec;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.toggleReaction(null, null, false, null, this);
    }
}
