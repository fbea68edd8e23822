/*
 * Forwards composition to a wrapped composable lambda, calling it with changed flags 0 unless the
 * skip check lets the composer jump past the group. The type decides which bit mask that check
 * uses.
 */
package app.chat.compose;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Calls the content unless the composer can skip this group.
 */
public final class GuardedContentLambda implements Function2 {
    public final int type;
    public final Function2 content;

    /**
     * Accepts only a ComposableLambda but stores it as a plain Function2, which is all invoke
     * needs.
     */
    public GuardedContentLambda(ComposableLambda content, int i) {
        this.type = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o_2) {
        switch (type) {
            case 0: {
                Composer composer = (Composer) o;
                int intValue = ((Number) o_2).intValue();
                if ((intValue & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The wrapped content always receives 0, not the flags this lambda was given.
                    Integer integer = 0;
                    this.content.invoke(composer, integer);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                int intValue = ((Number) o_2).intValue();
                // This branch masks with 3 instead of 11: flags 10 give 10 & 3 = 2 and may skip,
                // while case 0 gives 10 & 11 = 10 and calls the content.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Integer integer = 0;
                    this.content.invoke(composer, integer);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
