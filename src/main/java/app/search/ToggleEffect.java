/*
 * A coroutine body that sends one intent to controller.handleIntent: HideRecentSearches when
 * enabled is true, ShowRecentSearches when it is false. The flag is fixed at construction and
 * copied by a into each new instance, so switching the other way needs a new effect with the
 * opposite flag. invoke runs that copy's l with Unit.
 */
package app.search;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleEffect extends dg.j_2 implements Function2 {
    public final boolean enabled;
    public final SearchViewModel controller;

    public ToggleEffect(boolean z, SearchViewModel controller, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.controller = controller;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        return new ToggleEffect(this.enabled, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleEffect) a((Continuation) obj2, (CoroutineScope) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        this.controller.handleIntent(this.enabled ? HideRecentSearches.INSTANCE : ShowRecentSearches.INSTANCE);
        return Xf.V_2.a;
    }
}
