package ag;

import kotlin.comparisons.ComparisonsKt;

/** Obfuscated name of kotlin.comparisons.ComparisonsKt: {@code a} is compareValues. */
public final class a_2 {
    private a_2() {
    }

    public static int a(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
