package vf;

/**
 * A message builder that gets fresh headers, a URL builder and attributes per instance. Only the
 * headers are exposed through the interface.
 */
public final class f_2 implements io.ktor.http.HttpMessageBuilder {
    public final io.ktor.http.HeadersBuilder a = new io.ktor.http.HeadersBuilder();
    public final io.ktor.http.URLBuilder b = new io.ktor.http.URLBuilder();
    /**
     * Passing true asks Ktor for a concurrent attribute map.
     */
    public final io.ktor.util.Attributes c = io.ktor.util.AttributesJvmKt.Attributes(true);

    @Override
    public final io.ktor.http.HeadersBuilder getHeaders() {
        return this.a;
    }
}
