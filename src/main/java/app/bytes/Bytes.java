/*
 * Keeps a fixed-length copy of a byte array as a value: equality and hash depend only on the byte
 * contents, and toString prints them as hex inside Bytes(...).
 */
package app.bytes;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;

public final class Bytes {

    public final byte[] data;

    /**
     * Copies the first size bytes of the source; a source shorter than size makes arraycopy throw,
     * and any extra source bytes are ignored.
     */
    public Bytes(int size, byte[] bytes) {
        data = new byte[size];
        System.arraycopy(
                /* src     = */ bytes,
                /* srcPos  = */ 0,
                /* dest    = */ data,
                /* destPos = */ 0,
                /* length  = */ size);
    }

    @Override
    final public boolean equals(Object other) {
        if (!(other instanceof Bytes)) {
            return false;
        } else {
            byte[] bytes = ((Bytes) other).data;
            return Arrays.equals(bytes, data);
        }
    }

    @Override
    final public int hashCode() {
        return java.util.Arrays.hashCode(data);
    }

    @Override
    final public String toString() {
        return "Bytes(" + Hex.encode(data) + ")";
    }
}
