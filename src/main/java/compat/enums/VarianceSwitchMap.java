/*
 * Builds the table once, at class load, sized to the number of Variance constants. Each entry is
 * written inside its own NoSuchFieldError guard, so a failed lookup leaves that slot at 0 instead
 * of stopping class initialization.
 */
package compat.enums;

import kotlin.reflect.jvm.internal.impl.types.Variance;

// Maps Variance ordinals to the case numbers of a switch over Variance.
public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$reflect$Variance;

    static {
        int[] ordinals = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reflect$Variance = ordinals;
    }
}
