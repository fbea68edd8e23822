package http;

/**
 * Adapter: OkHttp's Interceptor under its obfuscated name, in the decompiled form: it takes the
 * chain and gives the response as the wrappers of this package (httpchain.Chain wraps OkHttp's
 * chain, Response.response is OkHttp's response). It can't extend okhttp3.Interceptor, whose member
 * type Chain would hide httpchain.Chain in the implementing files.
 */
public interface Interceptor {
    Response intercept(httpchain.Chain chain);
}
