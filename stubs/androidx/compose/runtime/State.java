// Stand-in for Jetpack Compose runtime state (no reachable registry serves Compose); see stubs/README.md.
package androidx.compose.runtime;

/**
 * Stand-in for Compose's State (see State.kt). Declared in Java so that both the source form
 * ({@code state.value}) and the decompiled compiled form ({@code state.getValue()}) read it.
 */
public interface State<T> {
    T getValue();
}
