package httpchain;

import http.Response;

/** Adapter: OkHttp's Interceptor.Chain under its obfuscated name, its request as a field. */
public final class Chain {
    public final okhttp3.Interceptor.Chain chain;
    public final okhttp3.Request request;

    public Chain(okhttp3.Interceptor.Chain chain) {
        this.chain = chain;
        this.request = chain.request();
    }

    public Response proceed(okhttp3.Request request) {
        try {
            return new Response(chain.proceed(request));
        } catch (java.io.IOException e) {
            throw Chain.<RuntimeException>rethrow(e);
        }
    }

    // The call's IOException goes on to OkHttp unchanged, as the real chain lets it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
