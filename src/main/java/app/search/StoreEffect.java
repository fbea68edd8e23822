/*
 * A coroutine body that stores value under key in the view model's pagesById and returns Unit.
 * Method a copies controller, key and value into a new instance for the given continuation, and
 * invoke runs that copy with Unit. Running the effect again with the same key writes the same
 * value once more.
 */
package app.search;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StoreEffect extends dg.j_2 implements Function2 {
    public final String key;
    public final SearchViewModel controller;
    public final Xf.B_2 value;

    public StoreEffect(SearchViewModel viewModel, String str, Xf.B_2 bVar, Continuation continuation) {
        super(2, continuation);
        this.controller = viewModel;
        this.key = str;
        this.value = bVar;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        String str = this.key;
        Xf.B_2 value = this.value;
        return new StoreEffect(this.controller, str, value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreEffect) a((Continuation) obj2, (CoroutineScope) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        // This put is the only work the effect does. Nothing is sent back to the caller beyond
        // Unit.
        this.controller.pagesById.put(this.key, this.value);
        return Xf.V_2.a;
    }
}
