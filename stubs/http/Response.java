package http;

/** Adapter: an OkHttp Response under its obfuscated name. */
public final class Response {
    public final okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
    }
}
