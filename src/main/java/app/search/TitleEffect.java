package app.search;

public final class TitleEffect extends dg.j_2 implements lg.p_2 {
    public final SearchViewModel controller;
    public final W.o0_2 titleState;

    public TitleEffect(SearchViewModel viewModel, W.o0_2 state, bg.e_2 continuation) {
        super(2, continuation);
        this.controller = viewModel;
        this.titleState = state;
    }

    @Override
    public final bg.e_2 a(bg.e_2 continuation, Object obj) {
        return new TitleEffect(this.controller, this.titleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TitleEffect) a((bg.e_2) obj2, (Gh.F_2) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        cg.a_2 coroutineSingletons = cg.a_2.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        // The query is read from titleState when the effect runs, not when it is created. A value
        // that is not a String fails the cast.
        this.controller.handleIntent(new ShowSearchSuggestions((String) this.titleState.getValue()));
        return Xf.V_2.a;
    }
}
