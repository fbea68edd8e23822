/*
 * Compose content for MainActivity, with kind choosing one of two bodies. Any kind other than 0
 * wraps a new kind-0 instance, built from the same owner and activity, in AppTheme. Kind 0 lays
 * out the screen through c3_2.b with ComposeScreenLambda, then hands an InitialSetupCoroutine to
 * S_2.d.
 */
package app.main.callbacks;

import app.preference.ComposeScreenLambda;
import app.ui.theme.AppThemeKt;

import B.x1_2;
import B.y1_2;

import U.c3_2;

import W.S_2;
import W.g0_2;
import W.o0_2;
import W.q0_2;

import androidx.lifecycle.O_2;

import com.welnetix.presentation.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda
implements Function2 {
    public final int kind;
    public final O_2 viewModelOwner;
    public final MainActivity activity;

    /**
     * The owner is stored in an O_2 field and cast back to androidx.lifecycle.j_2 when passed on;
     * the cast holds because the constructor accepts only a j_2.
     */
    public ComposableLambda(androidx.lifecycle.j_2 view, MainActivity owner, int i) {
        this.kind = i;
        this.viewModelOwner = view;
        this.activity = owner;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit = Unit.INSTANCE;
        O_2 viewModelOwner = this.viewModelOwner;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                W.r_2 composer2 = (W.r_2) object;
                // When the flags masked with 0xB equal 2 and G() is true, only V() is called and
                // no content is built.
                if ((((Number) object2).intValue() & 0xB) == 2 && composer2.G()) {
                    composer2.V();
                } else {
                    composer2.b0(1339429258);
                    // The result of Q() is reused unless it equals W.n_2.a. Only then is a new
                    // value built from Boolean.FALSE and g0_2.z and given to l0.
                    Object object3 = composer2.Q();
                    if (object3 == W.n_2.a) {
                        object3 = W.y_2.B(Boolean.FALSE, g0_2.z);
                        composer2.l0(object3);
                    }
                    o0_2 item3 = (o0_2) object3;
                    composer2.s(false);
                    q0_2 compositionLocal = W.s_2.a;
                    y1_2.u.getClass();
                    boolean visible = (Boolean) x1_2.c(composer2).c.d.getValue();
                    // ComposeScreenLambda receives the visibility flag read above, the owner, the
                    // activity and the stored item.
                    c3_2.b(androidx.compose.foundation.layout.c_2.d(i0.o_2.c, 1.0F), null, null, null, null, 0, 0L,
                            0L, null,
                            e0.b_2.d(-1105031681, composer2, new ComposeScreenLambda(visible, (androidx.lifecycle.j_2) viewModelOwner, activity, item3)),
                            composer2, 805306374, 510);
                    S_2.d(composer2, null, new InitialSetupCoroutine(activity, null));
                }
                return unit;
            }
            default: {
                W.r_2 composer2 = (W.r_2) object;
                if ((((Number) object2).intValue() & 0xB) == 2 && composer2.G()) {
                    composer2.V();
                } else {
                    AppThemeKt.AppTheme(false, e0.b_2.d(633844720, composer2, new ComposableLambda((androidx.lifecycle.j_2) viewModelOwner, activity, 0)), composer2, 48);
                }
                return unit;
            }
        }
    }
}
