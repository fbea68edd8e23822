/*
 * Mutable staging area for the registry's four maps. It starts either empty or from copies of an
 * existing snapshot's maps, so entries can be added without changing that snapshot.
 */
package crypto.keyset;

import java.util.HashMap;

/** A Builder type for RegistrySnapshot. */
public final class RegistryBuilder {
  public final HashMap keyManagers;

  public final HashMap keyFactories;
  public final HashMap keyParsers;
  public final HashMap keyDerivers;


  public RegistryBuilder() {
    keyManagers = new HashMap ();
    keyFactories = new HashMap ();
    keyParsers = new HashMap();
    keyDerivers = new HashMap();
  }

  public RegistryBuilder(RegistrySnapshot registry) {
    // Each copy is shallow: the maps are new, while their keys and values are shared with the
    // snapshot.
    keyManagers = new HashMap(registry.keyManagers);
    keyFactories = new HashMap(registry.keyFactories);
    keyParsers = new HashMap(registry.keyParsers);
    keyDerivers = new HashMap(registry.keyDerivers);
  }

}
