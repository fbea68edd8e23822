/*
 * A Provider implementation reached through one shared static instance, with no members declared.
 */
package app.util.defaults;

public final class DefaultProvider implements Provider {
    public static final DefaultProvider instance = new DefaultProvider();
}
