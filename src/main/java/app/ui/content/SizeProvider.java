/*
 * Supplies a layout built from a width and a height, a Config, and a float conversion.
 */
package app.ui.content;

import animation.Config;
import graphics.CommentItemContent;

public interface SizeProvider {
    CommentItemContent createLayout(long maxWidth, float maxHeight);

    Config getConfig();

    float toPixels(float dp);
}
