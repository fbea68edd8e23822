package http;

/** Adapter: OkHttp's Headers companion (where the header checks live) under its obfuscated name. */
public final class CacheControlConstants {
    public static final okhttp3.Headers.Companion instance = okhttp3.Headers.Companion;

    private CacheControlConstants() {
    }
}
