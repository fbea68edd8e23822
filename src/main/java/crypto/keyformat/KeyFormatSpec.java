package crypto.keyformat;

/**
 * The format that a key is made in, as a primitive entry carries it.
 */
public final class KeyFormatSpec {}
