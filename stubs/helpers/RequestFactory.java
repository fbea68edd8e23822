// Stand-in: a helper the shrinker outlined from data classes' hashCode, under the name
// compose/animation's FlingInfo calls: adds a float's hash to the running hash, then multiplies.
package helpers;

public final class RequestFactory {
    private RequestFactory() {}

    public static int hashFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
