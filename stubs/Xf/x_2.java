package Xf;

/** Obfuscated name of kotlin.ResultKt: {@code M} is throwOnFailure. */
public final class x_2 {
    private x_2() {
    }

    public static void M(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
