package vf;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Holds an insertion-ordered set and an insertion-ordered map, both mutable, plus a charset read
 * from Dh.c_2.a for each instance.
 */
public final class C_2 {
    public final LinkedHashSet a = new LinkedHashSet();
    public final LinkedHashMap b = new LinkedHashMap();
    public final Charset c = Dh.c_2.a;
}
