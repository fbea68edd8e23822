/*
 * Holds six shared content wrappers. Each is built once, with its own fixed key and a false flag,
 * around a singleton lambda from PreviewIconContent, PreviewSlotContent or PeldaBex. The fields
 * are static, so every use shares the same objects.
 */
package app.preview.ui;

public final class PreviewComposables {
    public static final PreviewComposables instance = new PreviewComposables();
    public static final e0.a_2 cancelIconContent = new e0.a_2(-1536678636, false, PreviewIconContent.cancelContent);

    public static final e0.a_2 galleryIconContent = new e0.a_2(2103911447, false, PreviewSlotContent.first);

    public static final e0.a_2 backIconContent = new e0.a_2(811393646, false, PeldaBex.first);

    public static final e0.a_2 photosIconContent = new e0.a_2(-33179140, false, PreviewIconContent.galleryContent);

    public static final e0.a_2 galleryIconContent1 = new e0.a_2(1541145237, false, PreviewSlotContent.second);

    public static final e0.a_2 backIconContent1 = new e0.a_2(-693097852, false, PeldaBex.second);
}
