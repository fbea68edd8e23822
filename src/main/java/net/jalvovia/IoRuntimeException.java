/*
 * Unchecked wrapper for an IOException. The String form first builds an IOException carrying that
 * message.
 */
package net.jalvovia;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {

    public IoRuntimeException(IOException cause) {
        super(cause);
    }

    public IoRuntimeException(String message) {
        super(new IOException(message));
    }
}
