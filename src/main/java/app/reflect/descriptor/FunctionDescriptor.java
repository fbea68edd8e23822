/*
 * An empty descriptor subtype, returned when Annotatable's findFunction looks a name up.
 */
package app.reflect.descriptor;

public interface FunctionDescriptor extends Descriptor {}
