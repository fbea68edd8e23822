package app.chat.ui2;

import Xf.V_2;
import Xf.x_2;
import app.feed.action.GetReactionsOnPost;
import bg.e_2;
import cg.a_2;
import dg.j_2;
import lg.l_2;
import lg.p_2;

/**
 * Asks for the reactions on the post given by the stored token, through the callback.
 */
public final class SendTokenAction extends j_2 implements p_2 {
    public final l_2 callback;
    public final String token;

    public SendTokenAction(l_2 function1, String str, e_2 continuation) {
        super(2, continuation);
        this.callback = function1;
        this.token = str;
    }

    @Override
    public final e_2 a(e_2 completion, Object value) {
        return new SendTokenAction(this.callback, this.token, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendTokenAction) a((e_2) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object result) {
        a_2 start = a_2.COROUTINE_SUSPENDED;
        x_2.M(result);
        // Runs the callback once per launch, with no suspension point.
        this.callback.invoke(new GetReactionsOnPost(this.token));
        return V_2.a;
    }
}
