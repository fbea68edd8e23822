/*
 * An annotatable descriptor that adds nothing to annotation access and function lookup.
 */
package app.reflect.descriptor;

public interface DeclarationDescriptor extends Annotatable, Descriptor {}
