package Xf;

/** Obfuscated name of kotlin.Unit as the decompiled Java reads it: {@code V_2.a} is the Unit value. */
public final class V_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private V_2() {
    }
}
