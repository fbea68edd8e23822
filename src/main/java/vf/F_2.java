package vf;

import java.nio.charset.Charset;
import java.util.Comparator;

/**
 * Orders Charset objects by the name that Ktor reports for each, compared through ag.a_2.a.
 * Charsets with equal names compare as equal.
 */
public final class F_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ag.a_2.a(io.ktor.utils.io.charsets.CharsetJVMKt.getName((Charset) obj), io.ktor.utils.io.charsets.CharsetJVMKt.getName((Charset) obj2));
    }
}
