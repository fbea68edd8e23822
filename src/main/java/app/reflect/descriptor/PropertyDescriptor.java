/*
 * A further callable descriptor subtype with an empty body and only the inherited members.
 */
package app.reflect.descriptor;

public interface PropertyDescriptor extends CallableDescriptor {}
