// Stand-in for Jetpack Compose runtime state (no reachable registry serves Compose); see stubs/README.md.
package W;

/** Compose's MutableState under the readable name in W: the same type (see o0_2). */
public interface MutableState<T> extends androidx.compose.runtime.MutableState<T> {
}
