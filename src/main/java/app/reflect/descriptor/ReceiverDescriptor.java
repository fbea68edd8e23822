/*
 * An annotatable subtype that declares nothing and relies entirely on the inherited annotation
 * lookups.
 */
package app.reflect.descriptor;

public interface ReceiverDescriptor extends Annotatable {}
