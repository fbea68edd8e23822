/*
 * Builds the composable content for one feed block. The block is given a fixed size from size and
 * a border whose colour depends on highlighted, and it gets a second modifier using a
 * composition-local value. It passes the dropdown-expanded flag, an IntentClickAction over onEvent
 * remembered across recompositions, the modifier and inner SpoonScreenContent to k5.h_2.d. onEvent
 * is stored as a Function1 but is cast back to ActionDispatcher wherever it is used.
 */
package app.feed6;

import app.auth.flow.SpoonScreenContent;
import app.chat.ui2.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostContentComposable implements Function2 {
    public final FeedScreenState state;
    public final double size;
    public final boolean highlighted;
    public final Function1 onEvent;

    public PostContentComposable(double size, ActionDispatcher onEvent, FeedScreenState state, boolean highlighted) {
        this.state = state;
        this.size = size;
        this.highlighted = highlighted;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.r_2 composer = (W.r_2) obj;
        // When the flags masked with 11 equal 2 and composer.G() is true, only composer.V() is
        // called and none of the content below is rebuilt.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.G()) {
            composer.V();
        } else {
            FeedScreenState state = this.state;
            boolean isDropdownExpanded = state.isDropdownExpanded;
            i0.o_2 modifierCompanion = i0.o_2.c;
            // The double size is narrowed to float for the size modifier, so precision beyond
            // float range is lost.
            float f = (float) this.size;
            d1.f_2 alignment = d1.g_2.v;
            i0.r_2 sizedModifier = androidx.compose.foundation.layout.c_2.t(modifierCompanion, f);
            boolean highlighted = this.highlighted;
            i0.r_2 borderedModifier = Xh.r_2.o(sizedModifier, 1, highlighted ? Y7.a_2.b : Y7.a_2.e, H.f_2.a(14));
            W.q0_2 runtimeLocal = W.s_2.a;
            i0.r_2 modifier = androidx.compose.foundation.a_2.b(borderedModifier, ((U.Z_2) composer.l(U.b0_2.a)).b,
                    p0.u0_2.a);
            composer.b0(-786833136);
            Function1 onEvent = this.onEvent;
            boolean changed = composer.g(onEvent);
            Object remembered = composer.Q();
            // A new click action is created only if onEvent changed or nothing has been remembered
            // yet (W.n_2.a). Otherwise the instance read from composer.Q() is reused.
            if (changed || remembered == W.n_2.a) {
                // The cast holds only because the constructor accepts an ActionDispatcher for
                // onEvent; the field's Function1 type alone would not allow it.
                remembered = new IntentClickAction((ActionDispatcher) onEvent, 0);
                composer.l0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.s(false);
            k5.h_2.d(isDropdownExpanded, onClick, modifier, 0L, null, null,
                    e0.b_2.d(2007301627, composer, new SpoonScreenContent((ActionDispatcher) onEvent, highlighted, state, 8)),
                    composer, 1572864);
        }
        return Unit.INSTANCE;
    }
}
