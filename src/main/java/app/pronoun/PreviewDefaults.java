/*
 * Holds a single shared content wrapper around PreviewDefaultsContent.instance, built once
 * statically.
 */
package app.pronoun;

public final class PreviewDefaults {
    public static final PreviewDefaults instance = new PreviewDefaults();
    public static final e0.a_2 cachedContent = new e0.a_2(-2112090687, false, PreviewDefaultsContent.instance);
}
