package app.search;

import app.feed.action.GetReactionsOnPost;

public final class SendEffect extends dg.j_2 implements lg.p_2 {
    public final String message;
    public final lg.l_2 onEvent;

    public SendEffect(lg.l_2 function1, String str, bg.e_2 continuation) {
        super(2, continuation);
        this.onEvent = function1;
        this.message = str;
    }

    @Override
    public final bg.e_2 a(bg.e_2 continuation, Object obj) {
        return new SendEffect(this.onEvent, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Gh.F_2 but not used. The event is built only from the
        // captured message.
        return ((SendEffect) a((bg.e_2) obj2, (Gh.F_2) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        cg.a_2 coroutineSingletons = cg.a_2.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        // The message becomes the payload of GetReactionsOnPost and is not read anywhere else.
        GetReactionsOnPost getReactionsOnPost = new GetReactionsOnPost(this.message);
        this.onEvent.invoke(getReactionsOnPost);
        return Xf.V_2.a;
    }
}
