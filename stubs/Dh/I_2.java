package Dh;

import kotlin.text.StringsKt;

/** Obfuscated name of kotlin.text.StringsKt (the String forms): {@code o} is replace, {@code s} startsWith. */
public final class I_2 {
    private I_2() {
    }

    public static String o(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean s(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
