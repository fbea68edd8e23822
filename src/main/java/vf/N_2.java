package vf;

import io.ktor.http.HttpMethod;
import io.ktor.http.HttpStatusCode;
import java.util.Set;

public abstract class N_2 {
    public static final Set a;
    public static final org.slf4j.Logger b;

    static {
        HttpMethod.Companion companion = HttpMethod.Companion;
        companion.getClass();
        HttpMethod first = companion.getGet();
        companion.getClass();
        // The set holds exactly two entries, Get and Head.
        a = kotlin.collections.SetsKt.setOf(new HttpMethod[]{first, companion.getHead()});
        b = io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.HttpRedirect");
    }

    public static final boolean a(HttpStatusCode status) {
        int value = status.getValue();
        HttpStatusCode.Companion c = HttpStatusCode.Companion;
        // True only for these five statuses; the match compares the numeric value, not the object.
        return value == c.getMovedPermanently().getValue() || value == c.getFound().getValue() || value == c.getTemporaryRedirect().getValue() || value == c.getPermanentRedirect().getValue() || value == c.getSeeOther().getValue();
    }
}
