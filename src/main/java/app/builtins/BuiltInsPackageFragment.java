package app.builtins;

import Dg.Q;

public final class BuiltInsPackageFragment extends Q {

    /**
     * Returns the same shared r_2.b, whatever module or fqName was given.
     */
    @Override
    public final kotlin.reflect.jvm.internal.impl.resolve.scopes.s_2 k0() {
        return kotlin.reflect.jvm.internal.impl.resolve.scopes.r_2.b;
    }

    public BuiltInsPackageFragment(Ag.G_2 module, Zg.e_2 fqName) {
        super(module, fqName);
    }
}
