/*
 * A callable descriptor subtype whose body is empty, so it behaves exactly as CallableDescriptor
 * does.
 */
package app.reflect.descriptor;

public interface TypeDescriptor extends CallableDescriptor {}
