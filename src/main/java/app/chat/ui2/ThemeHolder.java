/*
 * Keeps one shared a_2, built once when the class loads, around PlaceholderItemContent.INSTANCE.
 */
package app.chat.ui2;

import e0.a_2;

public final class ThemeHolder {
    public static final ThemeHolder INSTANCE = new ThemeHolder();
    public static final a_2 cachedLambda = new a_2(1844845654, false, PlaceholderItemContent.INSTANCE);
}
