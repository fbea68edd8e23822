package crypto.keyset;

import com.google.protobuf.MessageLite;

import java.security.GeneralSecurityException;

/**
 * Creates objects of one class from key protos.
 */
public abstract class KeyFactory {
  public final Class keyClass;

  /**
   * keyClass is the class this factory produces. KeyTypeManager rejects two factories with the
   * same one.
   */
  public KeyFactory(Class<Object> keyClass) {
    this.keyClass=keyClass;
  }

  /**
   * @throws GeneralSecurityException when {@code keyFormat} is invalid
   */
  public abstract Object createKey(MessageLite keyFormat) throws GeneralSecurityException;

}
