package vf;

import java.util.Comparator;

public final class G_2 implements Comparator {
    // Orders by the float second value, highest first
    @Override
    public final int compare(Object obj, Object obj2) {
        // The v field of both pairs must hold a Float, or the cast throws.
        return ag.a_2.a((Float) ((kotlin.Pair) obj2).getSecond(), (Float) ((kotlin.Pair) obj).getSecond());
    }
}
