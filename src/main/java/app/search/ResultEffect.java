/*
 * A coroutine body for one PostIntent. Method a copies this effect with the intent stored in
 * result, and invoke runs that copy with Unit. l handles only RemovePostLoading, forwarding its
 * postId to onResult as a RemovePostActionsLoading. Any other intent throws Xf.q_2.
 */
package app.search;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.feed.action.RemovePostActionsLoading;

public final class ResultEffect extends dg.j_2 implements Function2 {
    public Object result;
    public final sg.g_2 onResult;

    public ResultEffect(sg.g_2 reference, Continuation continuation) {
        super(2, continuation);
        this.onResult = reference;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        ResultEffect resultEffect = new ResultEffect(this.onResult, continuation);
        // l reads the intent back from result, so it has to be set here before l runs.
        resultEffect.result = obj;
        return resultEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultEffect) a((Continuation) obj2, (PostIntent) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        PostIntent postIntent = (PostIntent) this.result;
        if (postIntent instanceof RemovePostLoading) {
            ((Function1) this.onResult).invoke(new RemovePostActionsLoading(((RemovePostLoading) postIntent).postId, null, null, 6, null));
            return Xf.V_2.a;
        }
        throw new Xf.q_2();
    }
}
