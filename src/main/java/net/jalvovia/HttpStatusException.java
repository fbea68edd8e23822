/*
 * IOException whose message appends the status and URL; for example, "Fetch failed", 404 and u
 * give "Fetch failed. Status=404, URL=[u]".
 */
package net.jalvovia;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(String baseMessage, int statusCode, String url) {
        super(baseMessage + ". Status=" + statusCode + ", URL=[" + url + "]");
    }
}
