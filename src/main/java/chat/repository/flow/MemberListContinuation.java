/*
 * Continuation for CommentItemContent.loadMembers, whose fields include members, query and filter
 * besides result and label. On resume it saves the value in result, sets the sign bit of label and
 * calls loadMembers again with itself as the ninth argument.
 */
package chat.repository.flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class MemberListContinuation extends ContinuationImpl {
    public List members;
    public Object result;
    public int label;
    public CommentItemContent repository;
    public String query;
    public String filter;
    public final CommentItemContent owner;

    public MemberListContinuation(CommentItemContent commentItemContent, Continuation continuation) {
        super(continuation);
        this.owner = commentItemContent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMembers(null, null, null, 0, 0, null, null, null, this);
    }
}
