/*
 * Exposes the default SnapperPreviewRegistry as one shared static reference.
 */
package app.snapper;

public abstract class SnapperPreviews {

    public static final SnapperPreviewRegistry previewData = SnapperPreviewRegistry.DEFAULT;
}
