/*
 * Calls TimeText.Content with the captured startTime and flags derived from changedFlags, ignoring
 * the integer it receives.
 */
package app.chat.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import screens.TimeText;

/**
 * Restarts the time text composable with the captured value and flags.
 */
public final class TimedIntLambda implements Function2 {
    public final long startTime;
    public final int changedFlags;

    public TimedIntLambda(long startTime, int changedFlags) {
        this.startTime = startTime;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o_2) {
        Composer composer = (Composer) o;
        ((Integer) o_2).intValue();
        // Bit 1 is forced on before updateChangedFlags, so 4 becomes 5 and 5 stays 5.
        int flags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        TimeText.Content(this.startTime, composer, flags);
        return Unit.INSTANCE;
    }
}
