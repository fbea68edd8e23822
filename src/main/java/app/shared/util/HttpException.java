/*
 * Unchecked exception whose message is "HTTP " followed by the status code, so code 404 gives
 * "HTTP 404".
 */
package app.shared.util;

public final class HttpException extends RuntimeException {
    public HttpException(NetworkResponse response) {
        super("HTTP " + response.code);
    }
}
