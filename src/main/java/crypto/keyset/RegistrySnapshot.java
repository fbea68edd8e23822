/*
 * Registry state taken from a RegistryBuilder. Each of its four maps is copied on construction, so
 * later changes to the builder's maps do not appear here.
 */
package crypto.keyset;

import java.util.HashMap;

/** A snapshot of the state of the registry. */
public final class RegistrySnapshot {
  public final HashMap keyManagers;

  public final HashMap keyFactories;
  public final HashMap keyParsers;
  public final HashMap keyDerivers;


  public RegistrySnapshot(RegistryBuilder builder) {
    keyManagers = new HashMap(builder.keyManagers);
    keyFactories = new HashMap(builder.keyFactories);
    keyParsers = new HashMap(builder.keyParsers);
    keyDerivers = new HashMap(builder.keyDerivers);
  }
}
