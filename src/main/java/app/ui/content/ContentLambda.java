/*
 * Captures every argument of one TypeUtils.render call and replays that call whenever it is
 * invoked with a Composer. The same rendering can therefore be repeated later with identical
 * inputs.
 */
package app.ui.content;

import composables.TypeUtils;
import kotlin.jvm.functions.Function2;
import layout.Alignments;
import androidx.compose.runtime.Composer;
import runtime.ComposerKt;
import kotlin.Unit;
import ui.Modifier;

public final class ContentLambda implements Function2 {
    public final Modifier layoutState;
    public final long startTime;
    public final long endTime;
    public final Alignments animationSpec;
    public final float startOffset;
    public final float endOffset;
    public final float scale;
    public final int repeatCount;
    /**
     * These are the change flags from the captured call, reused on every invoke instead of the
     * changed argument.
     */
    public final int flags;

    public ContentLambda(Modifier layoutState, long startTime, long endTime, Alignments animationSpec, float startOffset, float endOffset, float scale, int repeatCount, int flags) {
        this.layoutState = layoutState;
        this.startTime = startTime;
        this.endTime = endTime;
        this.animationSpec = animationSpec;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.scale = scale;
        this.repeatCount = repeatCount;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Bit 0 is forced on before the flags go through updateChangedFlags. For example, flags of
        // 6 become 7 and flags of 7 stay 7.
        int changedFlags = ComposerKt.updateChangedFlags(this.flags | 1);
        float f = this.scale;
        int i = this.repeatCount;
        // The arguments keep their captured order. The composer is the one passed to invoke, not a
        // stored value.
        TypeUtils.render(this.layoutState, this.startTime, this.endTime, this.animationSpec, this.startOffset, this.endOffset, f, i, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
