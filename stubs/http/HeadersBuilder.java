/*
 * Only add and removeAll reach the wrapped builder, which ResponseBuilder builds.
 */
package http;

/** Adapter: OkHttp's Headers.Builder under its obfuscated name. */
public final class HeadersBuilder {
    final okhttp3.Headers.Builder builder;

    HeadersBuilder(okhttp3.Headers.Builder builder) {
        this.builder = builder;
    }

    public HeadersBuilder removeAll(String name) {
        builder.removeAll(name);
        return this;
    }

    public HeadersBuilder add(String name, String value) {
        builder.add(name, value);
        return this;
    }
}
