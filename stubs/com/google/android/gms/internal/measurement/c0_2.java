// Stand-in for a helper that the shrinker outlined into Play services measurement (not served):
// w is the cast left behind where the shrinker removed the cast's class. Nothing of that class is
// ever made, so any value but null fails it. m and i are outlined string building: m ends a data
// class's toString with its last (boolean) field and the closing text; i is a prefix and a number.
package com.google.android.gms.internal.measurement;

public final class c0_2 {
    private c0_2() {}

    public static void w(Object value) {
        if (value != null) throw new ClassCastException(value.getClass().getName());
    }

    public static String m(String suffix, StringBuilder builder, boolean value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String i(int value, String prefix) {
        return prefix + value;
    }

    public static String i(Integer value, String prefix) {
        return prefix + value;
    }

    /** Outlined string building: five parts joined. */
    public static String l(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }
}
