package app.reflect.descriptor;

/**
 * The root of the descriptors: anything declared that the other descriptors describe.
 */
public interface Descriptor {}
