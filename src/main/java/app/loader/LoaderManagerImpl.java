/*
 * Loader manager tied to a lifecycle owner. Its loaders live in the store of a LoaderViewModel,
 * which it obtains by passing the given J0_2 and LoaderViewModel.FACTORY to I0_2. dump writes the
 * store's contents under a prefix. toString identifies this manager and its owner by class name
 * and identity hash.
 */
package app.loader;

import androidx.lifecycle.F_2;
import androidx.lifecycle.I0_2;
import androidx.lifecycle.J0_2;

import java.io.PrintWriter;

import s.c0_2;

public final class LoaderManagerImpl extends LoaderManager {
    public final F_2 lifecycleOwner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(F_2 lifecycleOwner, J0_2 store) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = (LoaderViewModel) new I0_2(store, LoaderViewModel.FACTORY).a(Xb.c_2.E(LoaderViewModel.class));
    }

    public final void dump(String prefix, PrintWriter writer) {
        c0_2 loaders = this.viewModel.store;
        // When w is 0 nothing is written, not even the header.
        if (loaders.w > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            if (loaders.w <= 0) {
                return;
            }
            com.google.android.gms.internal.measurement.c0_2.w(loaders.v[0]);
            writer.print(prefix);
            writer.print("  #");
            writer.print(loaders.u[0]);
            writer.print(": ");
            throw null;
        }
    }

    @Override
    public final String toString() {
        // Output looks like LoaderManager{1a2b in Owner{3c4d}}. Both hex values come from
        // System.identityHashCode, not hashCode, so overriding hashCode leaves them unchanged.
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        F_2 owner = this.lifecycleOwner;
        // With a null owner, the literal null takes the place of both the name and the hash.
        String ownerHash = "null";
        if (owner != null) {
            String simpleName = owner.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // '.' (char 46); for example, com.example.Screen$1 becomes Screen$1. The lastDot > 0
            // test keeps the whole name when there is no package.
            if (simpleName.length() <= 0) {
                simpleName = owner.getClass().getName();
                int lastDot = simpleName.lastIndexOf(46);
                if (lastDot > 0) {
                    simpleName = simpleName.substring(lastDot + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            ownerHash = Integer.toHexString(System.identityHashCode(owner));
        }
        sb.append(ownerHash);
        sb.append("}}");
        return sb.toString();
    }
}
