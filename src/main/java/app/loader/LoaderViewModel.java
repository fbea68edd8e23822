/*
 * View model holding the loader store that LoaderManagerImpl reads. That manager obtains it
 * through FACTORY, and d() resets the store's w to 0.
 */
package app.loader;

import androidx.lifecycle.x0_2;

import app.holder.S_2;

import s.c0_2;

public final class LoaderViewModel extends x0_2 {
    public static final S_2 FACTORY = new S_2(1);
    public final c0_2 store = new c0_2();

    @Override
    public final void d() {
        c0_2 loaders = this.store;
        int size = loaders.w;
        if (size > 0) {
            com.google.android.gms.internal.measurement.c0_2.w(loaders.v[0]);
            throw null;
        }
        // The slots are nulled before w is reset, so the array keeps no references past the new
        // size.
        Object[] values = loaders.v;
        for (int i2 = 0; i2 < size; i2++) {
            values[i2] = null;
        }
        loaders.w = 0;
    }
}
