package app.measurement;

import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b4_2;

import java.util.List;

/**
 * Supplies a Long flag value. A null value is never returned.
 */
public final class LongFlagSupplier implements FlagSupplier {
    @Override // app.measurement.FlagSupplier
    public final Object get() {
        // Reading the flag list makes sure the flag definitions are initialised.
        List flags = CommentIdFormCoroutine.flagList;
        ((a4_2) (b4_2) Y3_2.v.get()).getClass();
        Long value = (Long) a4_2.h.a();
        // getClass() throws NullPointerException if the flag has no value.
        value.getClass();
        return value;
    }
}
