package crypto.keyformat;

/**
 * The base of the checks that a key type's parameters make when they are built.
 */
public abstract class ParametersBase {}
