package http;

/** Adapter: OkHttp's Response.Builder under its obfuscated name, with its headers builder in view. */
public final class ResponseBuilder {
    public final HeadersBuilder headers;
    private final okhttp3.Response.Builder builder;

    public ResponseBuilder(Response response) {
        this.builder = response.response.newBuilder();
        this.headers = new HeadersBuilder(response.response.headers().newBuilder());
    }

    public Response build() {
        return new Response(builder.headers(headers.builder.build()).build());
    }
}
