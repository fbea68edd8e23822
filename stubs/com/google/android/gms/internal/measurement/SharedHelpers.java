// Stand-in for the outlined helpers that the shrinker left in Play services' measurement package
// (not served): string concatenation and linear interpolation.
package com.google.android.gms.internal.measurement;

public final class SharedHelpers {
    private SharedHelpers() {}

    public static String concat(String a, String b) {
        return a + b;
    }

    /** The value at x on the line through (x0, y0) with the given slope. */
    public static float interpolate(float x, float x0, float slope, float y0) {
        return y0 + (x - x0) * slope;
    }
}
