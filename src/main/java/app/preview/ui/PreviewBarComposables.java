/*
 * Holds one shared content wrapper around PreviewIconContent.backContent, used as the slot in
 * ActionIconContent's case 0.
 */
package app.preview.ui;

public final class PreviewBarComposables {
    public static final PreviewBarComposables instance = new PreviewBarComposables();
    public static final e0.a_2 content = new e0.a_2(920257145, false, PreviewIconContent.backContent);
}
