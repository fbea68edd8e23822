package app.search;

public final class ToggleEffect extends dg.j_2 implements lg.p_2 {
    public final boolean enabled;
    public final SearchViewModel controller;

    public ToggleEffect(boolean z, SearchViewModel controller, bg.e_2 continuation) {
        super(2, continuation);
        this.enabled = z;
        this.controller = controller;
    }

    @Override
    public final bg.e_2 a(bg.e_2 continuation, Object obj) {
        return new ToggleEffect(this.enabled, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleEffect) a((bg.e_2) obj2, (Gh.F_2) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        cg.a_2 coroutineSingletons = cg.a_2.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        // The intent is the opposite of the flag: true sends HideRecentSearches and false sends
        // ShowRecentSearches.
        this.controller.handleIntent(this.enabled ? HideRecentSearches.INSTANCE : ShowRecentSearches.INSTANCE);
        return Xf.V_2.a;
    }
}
