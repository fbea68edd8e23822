/*
 * Combines annotation lookups with type parameters and declares no members of its own.
 */
package app.reflect.descriptor;

public interface ClassDescriptor extends Annotatable, Descriptor, TypeParameterized {}
