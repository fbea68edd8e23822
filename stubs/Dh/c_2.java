package Dh;

import java.nio.charset.Charset;

/** Obfuscated name of kotlin.text.Charsets: {@code a} is UTF_8. */
public final class c_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private c_2() {
    }
}
