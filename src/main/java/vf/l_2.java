package vf;

import io.ktor.http.ContentType;

/**
 * A byte-array body whose length is fixed from the array at construction. Its content type
 * defaults to application/octet-stream when none is given.
 */
public final class l_2 extends io.ktor.http.content.OutgoingContent.ByteArrayContent {
    public final Object c;
    public final ContentType a;
    public final long b;

    public l_2(ContentType contentType, Object bytes) {
        this.c = bytes;
        // A null content type falls back to application/octet-stream.
        if (contentType == null) {
            ContentType.Application ignored = ContentType.Application.INSTANCE;
            contentType = ignored.getOctetStream();
        }
        this.a = contentType;
        // The cast needs a byte[], and any other object throws ClassCastException here. The length
        // is captured once, for example 5 for a five-byte array.
        this.b = ((byte[]) bytes).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.b);
    }

    @Override
    public final ContentType getContentType() {
        return this.a;
    }

    @Override
    public final byte[] bytes() {
        // Returns the stored array itself, so changes made to it later also change the body.
        return (byte[]) this.c;
    }
}
