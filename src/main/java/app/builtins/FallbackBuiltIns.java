package app.builtins;

public final class FallbackBuiltIns extends xg.k_2 {
    public static final FallbackBuiltIns instance;
    public static final Companion companion = new Companion(null);

    static {
        // Built once in the static initializer; c(true) runs before the instance is published to
        // other code.
        FallbackBuiltIns fallbackBuiltIns = new FallbackBuiltIns(new ph.r_2("FallbackBuiltIns"));
        fallbackBuiltIns.c(true);
        instance = fallbackBuiltIns;
    }

    @Override
    public final Cg.d_2 p() {
        return Cg.a_2.c;
    }

    public FallbackBuiltIns(ph.u_2 storageManager) {
        super(storageManager);
    }
}
