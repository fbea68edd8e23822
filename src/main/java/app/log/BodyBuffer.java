/*
 * Gathers bytes written to it as characters, and reports them as a string, or no_body when nothing
 * was written.
 */
package app.log;

import java.io.OutputStream;

public final class BodyBuffer extends OutputStream {
    public final StringBuilder buffer = new StringBuilder();

    @Override
    public final void write(int byteInt) {
        // Each int becomes one char from its low 16 bits, so a multibyte UTF-8 character appears
        // as several chars.
        this.buffer.append((char) byteInt);
    }

    @Override
    public final String toString() {
        String contents = this.buffer.toString();
        return contents.length() == 0 ? "no_body" : contents;
    }
}
