/*
 * Renders a button through LayoutLines.Button whose click handler is the captured content function
 * and whose label is a TextContentLambda over the captured tag. The type set at construction picks
 * the branch: types 0 to 3 pass label variants 2 to 5 and no modifier, while any other type passes
 * label variant 6 plus a modifier. Every branch first checks the changed flags and may skip the
 * whole group instead of drawing.
 */
package app.chat.compose;

import app.chat.actions.TextContentLambda;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import composable.ComposableLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.LayoutLines;
import androidx.compose.runtime.Composer;
import ui.Modifier;
import ui.ModifierCompanion;

/**
 * Shows a button with the click action and a text label built from the tag.
 */
public final class ButtonContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; 0 to 3 have their own case, and every other value, negative
     * ones included, takes the default branch.
     */
    public final int type;
    /**
     * Passed unchanged as the first argument of LayoutLines.Button, so it is the function the
     * button calls; it is never invoked here.
     */
    public final Function0 content;
    /**
     * Label source; each drawing branch wraps it in a new TextContentLambda.
     */
    public final String tag;

    public ButtonContentLambda(Function0 content, String tag, int i) {
        this.type = i;
        this.content = content;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object o, Object o_2) {
        // Type to label variant, for example type 1 builds TextContentLambda(tag, 3), and type 9
        // falls to default and builds TextContentLambda(tag, 6).
        switch (type) {
            case 0: {
                Composer composer = (Composer) o;
                int intValue = ((Number) o_2).intValue();
                // Skips only when the flags masked with 11 equal 2 and the composer reports
                // skipping: flags 2 give 2 & 11 = 2, so the group may be skipped, while flags 3
                // give 3 and the button is drawn.
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label goes through rememberComposableLambda with a key constant used
                    // only by this branch, then becomes Button's tenth argument.
                    ComposableLambda lambda = ComposableLambdas.rememberComposableLambda(-1082640411, composer, new TextContentLambda(this.tag, 2));
                    LayoutLines.Button(
                            this.content,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            lambda,
                            composer,
                            805306368, 510);
                }
                // Unit is returned whether the group was skipped or drawn, since Function2 must
                // return an object.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                int intValue = ((Number) o_2).intValue();
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = ComposableLambdas.rememberComposableLambda(1246340131, composer, new TextContentLambda(this.tag, 3));
                    LayoutLines.Button(
                            this.content,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            lambda,
                            composer,
                            805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o;
                int intValue = ((Number) o_2).intValue();
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = ComposableLambdas.rememberComposableLambda(519319535, composer, new TextContentLambda(this.tag, 4));
                    LayoutLines.Button(
                            this.content,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            lambda,
                            composer,
                            805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) o;
                int intValue = ((Number) o_2).intValue();
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda lambda = ComposableLambdas.rememberComposableLambda(1125094317, composer, new TextContentLambda(this.tag, 5));
                    LayoutLines.Button(
                            this.content,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            lambda,
                            composer,
                            805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int intValue = ((Number) o_2).intValue();
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the default branch builds a modifier, from ModifierCompanion.INSTANCE
                    // and 1.0f via c_2.f, and passes it as Button's second argument instead of
                    // null.
                    Modifier modifier = androidx.compose.foundation.layout.c_2.f(ModifierCompanion.INSTANCE, 1.0f);
                    ComposableLambda lambda = ComposableLambdas.rememberComposableLambda(498280780, composer, new TextContentLambda(this.tag, 6));
                    // Besides the modifier, the only difference from the other branches is the
                    // trailing integers, 805306416 and 508 rather than 805306368 and 510.
                    LayoutLines.Button(
                            this.content,
                            modifier,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            lambda,
                            composer,
                            805306416,
                            508);
                }
                return Unit.INSTANCE;
            }
        }

    }
}
