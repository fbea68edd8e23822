package app.measurement;

import com.google.android.gms.internal.measurement.W4_2;
import com.google.android.gms.internal.measurement.Y4_2;
import com.google.android.gms.internal.measurement.Z4_2;

import java.util.List;

/**
 * Supplies a Boolean flag value. It is read the same way as in LongFlagSupplier.
 */
public final class BooleanFlagSupplier implements FlagSupplier {
    @Override // app.measurement.FlagSupplier
    public final Object get() {
        // Reading the flag list makes sure the flag definitions are initialised.
        List flags = CommentIdFormCoroutine.flagList;
        ((Y4_2) (Z4_2) W4_2.v.get()).getClass();
        Boolean value = (Boolean) Y4_2.a.a();
        // getClass() throws NullPointerException on a null value, so callers never receive null.
        value.getClass();
        return value;
    }
}
