/*
 * Memberless class exposing one shared INSTANCE that implements SerializableMarker.
 */
package ui3;

public final class NoOpSerializable implements SerializableMarker {
    public static final NoOpSerializable INSTANCE = new NoOpSerializable();
}
