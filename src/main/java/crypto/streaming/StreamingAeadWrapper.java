/*
 * StreamingAead that encrypts with the primary entry of a PrimitiveSet and decrypts through a
 * DecryptingInputStream that is given the whole set.
 */
package crypto.streaming;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import primitives.PrimitiveSet;
import primitives.StreamingAead;

public final class StreamingAeadWrapper implements StreamingAead {
    public final PrimitiveSet primary;

    public StreamingAeadWrapper(PrimitiveSet primitiveSet) throws GeneralSecurityException {
        // Construction fails early when the set has no primary, so a can read primary.b without
        // its own null check.
        if (primitiveSet.b == null) {
            throw new GeneralSecurityException("Missing primary primitive.");
        }
        this.primary = primitiveSet;
    }

    // Encryption always uses the primary primitive.
    @Override
    public final OutputStream a(OutputStream outputStream, byte[] bArr) throws IOException, GeneralSecurityException {
        return ((StreamingAead) this.primary.b.a).a(outputStream, bArr);
    }

    @Override
    public final InputStream b(InputStream inputStream, byte[] bArr) {
        // The returned stream receives the whole set, not only the primary, along with the given
        // bytes.
        return new DecryptingInputStream(this.primary, inputStream, bArr);
    }
}
