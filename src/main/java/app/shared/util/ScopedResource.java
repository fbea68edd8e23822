/*
 * Marker for AutoCloseable resources; it adds no members of its own.
 */
package app.shared.util;

public interface ScopedResource extends AutoCloseable {
}
