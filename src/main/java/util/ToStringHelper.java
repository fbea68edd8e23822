/*
 * Static string helpers: a three-part concatenation, and an append-then-build on the caller's
 * builder.
 */
package util;

/**
 * String helpers that the shrinker outlined from the app's toString and name building.
 */
public final class ToStringHelper {
    private ToStringHelper() {}

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String build(StringBuilder builder, Object value, String end) {
        // This changes the caller's builder and returns its whole content, not only the part just
        // appended.
        return builder.append(value).append(end).toString();
    }
}
