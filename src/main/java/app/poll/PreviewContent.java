/*
 * Supplies the bodies of three Compose preview lambdas, chosen by a variant number: a drag-handle
 * icon, a list of poll options ending in one with an error, and a question input field. Each
 * branch follows the Compose skip protocol, drawing unless both the changed flags and the composer
 * say the previous output can be kept. In that case it jumps to the end of its group instead. The
 * two interactive branches remember a UiEvent callback in the composer's slot table, so the same
 * callback object is reused on every recomposition rather than rebuilt.
 */
package app.poll;

import app.chat.ui.ChatComposables;
import app.chat.ui.IconKt;
import app.chat.ui.MessageOptionKt;
import kotlin.Unit;
import app.post.compose.UiEvent;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.internal.measurement.c0_2;
import com.welnetix.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import graphics.BackgroundColorKey;
import java.util.ArrayList;
import resources.UrlHelper;
import androidx.compose.runtime.Composer;
import runtime.ComposerSentinels;
import theme.ThemeColors;
import theme.ThemeLocal;
import ui.Modifier;
import ui.ModifierCompanion;

public final class PreviewContent implements Function2 {
    public static final PreviewContent dragHandleContent = new PreviewContent(0);
    public static final PreviewContent pollListContent = new PreviewContent(1);
    public static final PreviewContent questionContent = new PreviewContent(2);
    /**
     * Picks the branch in invoke: 0 draws the drag handle, 1 draws the poll list, and any other
     * value draws the question field.
     */
    public final int variant;

    public PreviewContent(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The draw is skipped only when the low two bits of changed equal 2 and the
                // composer reports it is skipping; for example, changed = 6 gives 6 & 3 = 2, so a
                // skipping composer just jumps past the group.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.isSkipping()) {
                    IconKt.Icon(UrlHelper.painter(R.drawable.stream_compose_ic_drag_handle, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    // The list is created with capacity 5, so the loop over i = 0 to 4 fills it
                    // without growing; each entry's text is derived from i.
                    ArrayList items = new ArrayList(5);
                    for (int i = 0; i < 5; i++) {
                        items.add(new PollVote(c0_2.i(i, "This is a poll item "), null, null, 6, null));
                    }
                    // plus returns a new list holding the five items followed by a sixth whose
                    // text mentions an error and which carries a HomeLocation, leaving items
                    // itself unchanged.
                    ArrayList items2 = CollectionsKt.plus(items, new PollVote("This is a poll item with error", null, new HomeLocation("duplicated!"), 2, null));
                    // The fixed group key ties the remembered value to this call site, and
                    // startReplaceGroup must be matched by the endReplaceGroup call below.
                    composer2.startReplaceGroup(-1537481079);
                    Object cached = composer2.rememberedValue();
                    // EMPTY marks a slot with nothing stored yet, so UiEvent(26) is created only
                    // on the first composition and read back from the slot afterwards.
                    if (cached == ComposerSentinels.EMPTY) {
                        cached = new UiEvent(26);
                        composer2.updateRememberedValue(cached);
                    }
                    Function1 role = (Function1) cached;
                    composer2.endReplaceGroup(false);
                    MessageOptionKt.OptionList(null, null, null, items2, role, 0.0f, null, composer2, 24576, 103);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.isSkipping()) {
                    // The modifier starts from ModifierCompanion with 1.0f and then gets the
                    // background colour read from the ThemeColors provided through
                    // ThemeLocal.colors.
                    Modifier background = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(ModifierCompanion.INSTANCE, 1.0f), ((ThemeColors) composer3.consume(ThemeLocal.colors)).background, BackgroundColorKey.DEFAULT);
                    // Uses the same remember pattern as the list branch under its own group key,
                    // storing UiEvent(27) on first composition.
                    composer3.startReplaceGroup(-294266972);
                    Object cached2 = composer3.rememberedValue();
                    if (cached2 == ComposerSentinels.EMPTY) {
                        cached2 = new UiEvent(27);
                        composer3.updateRememberedValue(cached2);
                    }
                    Function1 role2 = (Function1) cached2;
                    composer3.endReplaceGroup(false);
                    // Renders the question field with a fixed sample question and the remembered
                    // callback.
                    ChatComposables.PollQuestionField(background, null, "This is an amazing question!", role2, composer3, 3456, 2);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
