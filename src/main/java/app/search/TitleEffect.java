/*
 * A coroutine body that reads titleState when it runs and sends the String to
 * controller.handleIntent as a ShowSearchSuggestions. The value is read inside l, not captured at
 * construction, so each run uses whatever titleState.getValue() returns at that moment. invoke
 * runs a fresh copy made by a with Unit, and the object argument is ignored.
 */
package app.search;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TitleEffect extends dg.j_2 implements Function2 {
    public final SearchViewModel controller;
    public final W.o0_2 titleState;

    public TitleEffect(SearchViewModel viewModel, W.o0_2 state, Continuation continuation) {
        super(2, continuation);
        this.controller = viewModel;
        this.titleState = state;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        return new TitleEffect(this.controller, this.titleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TitleEffect) a((Continuation) obj2, (CoroutineScope) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        this.controller.handleIntent(new ShowSearchSuggestions((String) this.titleState.getValue()));
        return Xf.V_2.a;
    }
}
