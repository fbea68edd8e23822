// Stand-in for Jetpack Compose runtime state (no reachable registry serves Compose); see stubs/README.md.
package androidx.compose.runtime;

/** Stand-in for Compose's MutableState: a state that can be written (see State.java). */
public interface MutableState<T> extends State<T> {
    /**
     * Unlike Compose's MutableState, declares no component1 or component2 for destructuring.
     */
    void setValue(T value);
}
