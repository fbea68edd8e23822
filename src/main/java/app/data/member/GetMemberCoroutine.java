/*
 * Keeps the state of a suspended toMember call: a MemberEntity, the value it resumed with, and a
 * label. invokeSuspend re-enters toMember with this frame.
 */
package app.data.member;

import kotlin.coroutines.Continuation;
import io.getstream.chat.android.offline.repository.domain.channel.member.internal.MemberEntity;
import app.shared.util.SharedUtilsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetMemberCoroutine extends ContinuationImpl {
    public MemberEntity member;
    public Object result;
    public int label;

    public GetMemberCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SharedUtilsKt.toMember(null, null, this);
    }
}
