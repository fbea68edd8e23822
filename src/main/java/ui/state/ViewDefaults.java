/*
 * Exposes ProfileState2.DEFAULT as a shared default-mode constant.
 */
package ui.state;

public abstract class ViewDefaults {

    public static final ProfileState2 defaultMode;

    static {
        defaultMode = ProfileState2.DEFAULT;
    }
}
