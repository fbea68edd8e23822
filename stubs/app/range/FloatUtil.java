// Stand-in: kotlin.ranges' coerceIn for floats (RangesKt), under the name compose/animation's
// SplineLookup calls it by.
package app.range;

public final class FloatUtil {
    private FloatUtil() {}

    public static float coerceIn(float value, float minimumValue, float maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
