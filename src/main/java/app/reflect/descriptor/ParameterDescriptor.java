/*
 * A callable descriptor subtype that declares no members and is told apart by type alone.
 */
package app.reflect.descriptor;

public interface ParameterDescriptor extends CallableDescriptor {}
