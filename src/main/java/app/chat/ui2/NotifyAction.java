package app.chat.ui2;

import Ih.D_2;
import Xf.V_2;
import Xf.x_2;
import bg.e_2;
import cg.a_2;
import dg.j_2;
import java.util.List;
import lg.l_2;
import lg.p_2;
import z0.f_2;

/**
 * A one-shot suspend block that first sends a unit value to the repo, then passes the list to the
 * callback.
 */
public final class NotifyAction extends j_2 implements p_2 {
    public final l_2 callback;
    public final List items;
    public final D_2 repo;

    public NotifyAction(D_2 channel, l_2 function1, List list, e_2 continuation) {
        super(2, continuation);
        this.repo = channel;
        this.callback = function1;
        this.items = list;
    }

    @Override
    public final e_2 a(e_2 completion, Object value) {
        return new NotifyAction(this.repo, this.callback, this.items, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyAction) a((e_2) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object $result) {
        a_2 coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        x_2.M($result);
        // This send happens before the callback, so anything waiting on the repo is signalled
        // before the items are delivered.
        f_2.w0(this.repo, V_2.a);
        this.callback.invoke(this.items);
        return V_2.a;
    }
}
