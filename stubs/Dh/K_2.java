package Dh;

import kotlin.text.StringsKt;

/** Obfuscated name of kotlin.text.StringsKt: {@code D} is isBlank, {@code t} contains, {@code e0} trim. */
public final class K_2 {
    private K_2() {
    }

    public static boolean D(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean t(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence e0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
