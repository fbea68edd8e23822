package crypto.keyset;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages keys of one type together with the factories for their primitives.
 */
public abstract class KeyTypeManager {

  /**
   * Each factory must produce a different class. A second factory for the same class throws
   * IllegalArgumentException naming that class.
   */
  public  KeyTypeManager(java.lang.Class keyClass, KeyFactory... factories) {
    this.keyClass=keyClass;
    HashMap factoriesByPrimitive = new HashMap();
    for(KeyFactory factory : factories) {
      if(factoriesByPrimitive.containsKey(factory.keyClass)) {
        throw new IllegalArgumentException(
            "KeyTypeManager constructed with duplicate factories for primitive "
                + factory.keyClass.getCanonicalName());
      }
      factoriesByPrimitive.put(factory.keyClass, factory);
    }
    // The first factory's class counts as the primary primitive. With no factories it is
    // Void.class.
    this.primitiveClass = factories.length > 0 ? factories[0].keyClass : Void.class;
    // Wrapped read-only, so later callers cannot change which factory serves a class.
    this.factoriesByPrimitive = Collections.unmodifiableMap(factoriesByPrimitive);
  }

  /** Returns the key manager used for this key type. */
  public abstract KeyManagerBase getKeyManager();

  /** The class of the first factory, or {@code Void} if there is none. */
  public final Class primitiveClass;

  /** The class of the key that this manager is for. */
  public final Class keyClass;

  /**
   * Keyed by each factory's keyClass.
   */
  public final Map factoriesByPrimitive;

  public  abstract MessageLite parseKey(ByteString byteString) throws InvalidProtocolBufferException;

  /** Throws a {@link GeneralSecurityException} if the {@code key} is invalid. */
  public abstract void validateKey(MessageLite key) throws GeneralSecurityException;

  public abstract String getKeyTypeName();

}
