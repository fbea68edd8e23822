package crypto.keyset;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

/**
 * Base class for creating, parsing and validating key protos.
 */
public abstract class KeyManagerBase {

  /** The class of the key protos. */
  public KeyManagerBase(java.lang.Class<MessageLite> keyProtoClass) {
  }

  /** Returns an empty map unless overridden. */
  public Map getRequiredKeyTypes() {
    // The returned map is immutable. Callers that need to add entries must copy it.
    return Collections.emptyMap();
  }

  /**
   * @throws GeneralSecurityException if {@code keyProto} is not valid.
   */
  public abstract void validateKey(MessageLite keyProto) throws GeneralSecurityException;

  /** Creates a new key from the given key format. */
  public abstract MessageLite createKeyFromFormat(MessageLite serializedKeyFormat);

  /**
   * Parses a serialized proto.
   *
   * @throws InvalidProtocolBufferException if {@code serializedKeyProto} is not a valid serialization.
   */
  public abstract MessageLite parseKey(ByteString serializedKeyProto) throws InvalidProtocolBufferException;

}
