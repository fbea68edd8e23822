// Stand-in for Jetpack Compose runtime state (no reachable registry serves Compose); see stubs/README.md.
package W;

/** Compose's State under its obfuscated name: the same type (see androidx.compose.runtime.State). */
public interface F1_2<T> extends androidx.compose.runtime.State<T> {
}
