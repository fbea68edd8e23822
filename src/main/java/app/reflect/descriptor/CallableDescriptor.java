package app.reflect.descriptor;

/**
 * A Descriptor for something that can be called or read: constructors, parameters, properties.
 */
public interface CallableDescriptor extends Descriptor {}
