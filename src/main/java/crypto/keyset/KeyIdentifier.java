/*
 * Value pairing a class with object-identifier bytes, so two identifiers match as map keys exactly
 * when both parts are equal.
 */
package crypto.keyset;

import app.bytes.Bytes;

import java.util.Objects;

/** Identifies a registry entry by class and object identifier. */
public final class KeyIdentifier {
  public final Class keyClass;
  public final Bytes objectId;

  public KeyIdentifier(Class keyClass, Bytes objectId) {
    this.keyClass = keyClass;
    this.objectId = objectId;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof KeyIdentifier)) {
      return false;
    }
    KeyIdentifier other = (KeyIdentifier) o;
    // equals compares the same two fields that hashCode hashes, which keeps lookups in hash maps
    // consistent.
    return other.keyClass.equals(keyClass) && other.objectId.equals(objectId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(keyClass, objectId);
  }

  @Override
  public String toString() {
    return keyClass.getSimpleName() + ", object identifier: " + objectId;
  }
}
