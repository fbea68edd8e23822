package http;

/** Adapter: OkHttp's header name and value checks, handed on to OkHttp's Headers (which throws on a bad one). */
public final class HeaderValidator {
    private HeaderValidator() {
    }

    public static void checkName(String name) {
        okhttp3.Headers.of(name, "");
    }

    public static void checkValue(String value, String name) {
        // Unlike OkHttp's own value check, this also throws on a bad name.
        okhttp3.Headers.of(name, value);
    }
}
