package app.search;

import java.util.List;

public final class ListEffect extends dg.j_2 implements lg.p_2 {
    public final lg.l_2 callback;
    public final List items;
    public final Ih.D_2 repository;

    public ListEffect(Ih.D_2 channel, lg.l_2 function1, List list, bg.e_2 continuation) {
        super(2, continuation);
        this.repository = channel;
        this.callback = function1;
        this.items = list;
    }

    @Override
    public final bg.e_2 a(bg.e_2 continuation, Object obj) {
        lg.l_2 function1 = this.callback;
        List list = this.items;
        return new ListEffect(this.repository, function1, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListEffect) a((bg.e_2) obj2, (Gh.F_2) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        cg.a_2 coroutineSingletons = cg.a_2.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        Xf.V_2 unit = Xf.V_2.a;
        // The channel is signalled before the callback gets the list, and both happen on every
        // run.
        z0.f_2.w0(this.repository, unit);
        this.callback.invoke(this.items);
        return unit;
    }
}
