/*
 * A callable descriptor subtype with no members, distinct from its siblings only by type.
 */
package app.reflect.descriptor;

public interface ValueDescriptor extends CallableDescriptor {}
