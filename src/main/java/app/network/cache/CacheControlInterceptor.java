/*
 * Rewrites the Cache-Control header of every response so that the response may be cached publicly
 * for 3600 seconds, which is one hour, whatever the server sent.
 */
package app.network.cache;

import http.CacheControlConstants;
import http.HeaderValidator;
import http.HeadersBuilder;
import http.Interceptor;
import http.Response;
import http.ResponseBuilder;
import httpchain.Chain;

public final class CacheControlInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) {
        // The request goes on unchanged, and only the response that comes back is altered.
        Response response = chain.proceed(chain.request);
        ResponseBuilder responseBuilder = new ResponseBuilder(response);
        HeadersBuilder headersBuilder = responseBuilder.headers;
        headersBuilder.getClass();
        CacheControlConstants.instance.getClass();
        HeaderValidator.checkName("Cache-Control");
        HeaderValidator.checkValue("max-age=3600,public", "Cache-Control");
        // Removing the header first leaves exactly one Cache-Control value, because add alone
        // would append a second one beside the server's.
        headersBuilder.removeAll("Cache-Control");
        headersBuilder.add("Cache-Control", "max-age=3600,public");
        return responseBuilder.build();
    }
}
