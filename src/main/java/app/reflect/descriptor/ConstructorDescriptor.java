/*
 * A callable descriptor subtype that declares no members beyond what CallableDescriptor has.
 */
package app.reflect.descriptor;

public interface ConstructorDescriptor extends CallableDescriptor {}
