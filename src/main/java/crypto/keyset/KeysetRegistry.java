package crypto.keyset;

import com.google.android.gms.internal.measurement.c0_2;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** Registry holding an immutable snapshot of registered entries. */
public final class KeysetRegistry {
  /**
   * Shared instance that starts with an empty snapshot.
   */
  public static final KeysetRegistry INSTANCE = new KeysetRegistry();

  /**
   * Readers take the whole snapshot in one get, so they never see maps from two different
   * snapshots.
   */
  public final AtomicReference<RegistrySnapshot> registry;

  public KeysetRegistry() {
    RegistryBuilder builder = new RegistryBuilder();
    RegistrySnapshot snapshot = new RegistrySnapshot(builder);
    registry = new AtomicReference<>(snapshot);
  }

  /**
   * Looks up the key parser for the given key type.
   *
   * <p>Throws a {@link GeneralSecurityException} if the requested key type was not registered
   * before.
   */
  public final void checkKeyParser(NamedKeyType namedKeyType) {
    try {
      RegistrySnapshot snapshot = registry.get();
      // The key is the NamedKeyType class plus the name bytes. The output prefix is not part of
      // the lookup.
      KeyIdentifier identifier = new KeyIdentifier(NamedKeyType.class, namedKeyType.nameBytes);
      HashMap keyParsers = snapshot.keyParsers;
      if (!keyParsers.containsKey(identifier)) {
        throw new GeneralSecurityException(
            "No Key Parser for requested key type " + identifier + " available");
      }
      c0_2.w(keyParsers.get(identifier));
      throw null;
    } catch (Throwable thrown) {
      // Every throwable, including the checked GeneralSecurityException, leaves unwrapped even
      // though none is declared.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased at runtime, so the original exception object is thrown as is.
    throw (T) thrown;
  }

}
