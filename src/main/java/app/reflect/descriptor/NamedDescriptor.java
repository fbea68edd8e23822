/*
 * An annotatable descriptor type that adds no members beyond annotation and function lookup.
 */
package app.reflect.descriptor;

public interface NamedDescriptor extends Annotatable, Descriptor {}
