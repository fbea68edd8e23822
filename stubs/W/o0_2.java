// Stand-in for Jetpack Compose runtime state (no reachable registry serves Compose); see stubs/README.md.
package W;

/** Compose's MutableState under its obfuscated name: the same type; every state the stand-in makes is one. */
public interface o0_2<T> extends MutableState<T>, F1_2<T> {
}
