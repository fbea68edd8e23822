package app.util.defaults;

/**
 * A provider of defaults; {@link DefaultProvider} is its shared instance.
 */
public interface Provider {}
