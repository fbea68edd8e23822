/*
 * Precomputes a 101-entry table of a cubic curve sampled at positions 0, 0.01 up to 1, and reads
 * distance and velocity coefficients from it. FlingDecayAnimation uses the lookup to spread a
 * fling's total distance over its normalized play time.
 */
package compose.animation;

import app.range.FloatUtil;

import com.google.android.gms.internal.measurement.SharedHelpers;

public abstract class SplineLookup {

    public static final float[] splineTable = new float[101];

    // Bisection over the spline curve; the second table is computed but not kept.
    static {
        float[] timeTable = new float[101];
        float xMin = 0.0f;
        float yMin = 0.0f;
        // For each i, bisection finds the x at which the first curve equals i/100 to within 1e-5,
        // then stores the second curve's value at that x. xMin and yMin are not reset between
        // entries, so each search keeps the previous lower bound.
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            float xMax = 1.0f;
            float x;
            float oneMinusX;
            float coeffX;
            float cubeX;
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin;
                oneMinusX = 1.0f - x;
                coeffX = x * 3.0f * oneMinusX;
                cubeX = x * x * x;
                float tx = (x * 0.35000002f + oneMinusX * 0.175f) * coeffX + cubeX;
                if (Math.abs(tx - alpha) < 1e-05) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                    continue;
                }
                xMin = x;
            }
            splineTable[i] = (oneMinusX * 0.5f + x) * coeffX + cubeX;
            float yMax = 1.0f;
            float y;
            float oneMinusY;
            float coeffY;
            float cubeY;
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin;
                oneMinusY = 1.0f - y;
                coeffY = y * 3.0f * oneMinusY;
                cubeY = y * y * y;
                float dy = (oneMinusY * 0.5f + y) * coeffY + cubeY;
                if (Math.abs(dy - alpha) < 1e-05) {
                    break;
                }
                if (dy > alpha) {
                    yMax = y;
                    continue;
                }
                yMin = y;
            }
            timeTable[i] = (y * 0.35000002f + oneMinusY * 0.175f) * coeffY + cubeY;
        }
        // The last entries are fixed at 1.0 rather than searched.
        timeTable[100] = 1.0f;
        splineTable[100] = 1.0f;
    }

    public static FlingResult lookupSpline(float splinePosition) {
        float velocityCoefficient = 0.0f;
        float distanceCoefficient = 1.0f;
        float lookup = FloatUtil.coerceIn(splinePosition, 0.0f, 1.0f);
        float steps = 100;
        // The index is the table step at or to the left of the position; for example, 0.255 gives
        // index 25 with left position 0.25. The velocity coefficient is the difference to the next
        // entry divided by the 0.01 step. A position of 1, or anything above it after clamping,
        // yields distance 1 and velocity 0.
        int lookupIndex = (int) (steps * lookup);
        if (lookupIndex < 100) {
            float prevPosition = lookupIndex / steps;
            int nextIndex = lookupIndex + 1;
            float[] table = SplineLookup.splineTable;
            float splineValueL = table[lookupIndex];
            velocityCoefficient = (table[nextIndex] - splineValueL) / (nextIndex / steps - prevPosition);
            distanceCoefficient = SharedHelpers.interpolate(lookup, prevPosition, velocityCoefficient, splineValueL);
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }
}
