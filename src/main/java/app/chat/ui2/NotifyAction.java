/*
 * Runs two steps in a fixed order inside a producer coroutine: first f_2.w0 on repo with V_2.a,
 * then callback with the captured items list. a and invoke make a fresh instance for each call and
 * run its l without suspending.
 */
package app.chat.ui2;

import kotlinx.coroutines.channels.ProducerScope;
import Xf.V_2;
import Xf.x_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.j_2;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import z0.f_2;

public final class NotifyAction extends j_2 implements Function2 {
    public final Function1 callback;
    public final List items;
    public final ProducerScope repo;

    public NotifyAction(ProducerScope channel, Function1 function1, List list, Continuation continuation) {
        super(2, continuation);
        this.repo = channel;
        this.callback = function1;
        this.items = list;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new NotifyAction(this.repo, this.callback, this.items, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyAction) a((Continuation) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M($result);
        // w0 is called before callback, so whatever it does with repo has already happened by the
        // time the list is delivered.
        f_2.w0(this.repo, V_2.a);
        // Passes the list reference captured at construction directly, without building a new
        // list.
        this.callback.invoke(this.items);
        return V_2.a;
    }
}
