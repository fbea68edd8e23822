/*
 * IOException that keeps the MIME type and URL involved. toString appends both after the standard
 * "class: message" text, as ". Mimetype=<type>, URL=<url>".
 */
package net.jalvovia;

import java.io.IOException;

public final class MimeTypeException extends IOException {

    public final String mimeType;

    public final String url;

    public MimeTypeException(String message, String mimeType, String url) {
        super(message);
        this.mimeType = mimeType;
        this.url = url;
    }

    @Override
    public final String toString() {
        return super.toString() + ". Mimetype=" + mimeType + ", URL=" + url;
    }
}
