/*
 * Draws a single Text with the captured string, color and FontFamily after the changed-flags skip
 * check; every other Text argument is null, zero or false, and the same three values are reused on
 * each recomposition.
 */
package app.chat.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.TextKt;
import androidx.compose.runtime.Composer;
import text.FontFamily;

/**
 * Shows the text with the given color and style.
 */
public final class ContentLambda implements Function2 {
    public final String text;
    public final long color;
    public final FontFamily style;

    public ContentLambda(String text, long color, FontFamily style) {
        this.text = text;
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object o, Object o_2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o_2).intValue();
        // With flags 2 and a skipping composer nothing is drawn; with flags 0, 0 & 11 = 0, so the
        // text is drawn.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(this.text, null, this.color, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    this.style, composer, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
