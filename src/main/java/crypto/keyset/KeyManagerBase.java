package crypto.keyset;

import com.google.crypto.tink.shaded.protobuf.H_2;
import com.google.crypto.tink.shaded.protobuf.Z_2;
import com.google.crypto.tink.shaded.protobuf.l_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

/**
 * Base class for creating, parsing and validating key protos.
 */
public abstract class KeyManagerBase {

  /** The class of the key protos. */
  public KeyManagerBase(java.lang.Class<Z_2> keyProtoClass) {
  }

  /** Returns an empty map unless overridden. */
  public Map getRequiredKeyTypes() {
    // The returned map is immutable. Callers that need to add entries must copy it.
    return Collections.emptyMap();
  }

  /**
   * @throws GeneralSecurityException if {@code keyProto} is not valid.
   */
  public abstract void validateKey(Z_2 keyProto) throws GeneralSecurityException;

  /** Creates a new key from the given key format. */
  public abstract Z_2 createKeyFromFormat(Z_2 serializedKeyFormat);

  /**
   * Parses a serialized proto.
   *
   * @throws H_2 if {@code serializedKeyProto} is not a valid serialization.
   */
  public abstract Z_2 parseKey(l_2 serializedKeyProto) throws H_2;

}
