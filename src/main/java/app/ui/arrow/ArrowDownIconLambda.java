/*
 * Composable body that passes the arrow-down drawable painter to P.e1_2.a. It skips all work when
 * the change flags and the composer allow skipping.
 */
package app.ui.arrow;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import com.welnetix.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArrowDownIconLambda implements Function2 {
    public static final ArrowDownIconLambda INSTANCE = new ArrowDownIconLambda();

    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping; changed 6 gives 6 & 3 = 2.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            d1.f_2 center = d1.g_2.v;
            // painterResource loads the drawable through the current composer; the last value
            // argument comes from consuming vd.f_2.a.
            P.e1_2.a(PainterResources_androidKt.painterResource(R.drawable.stream_compose_ic_arrow_down, composer, 0), null, androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16), ((vd.A_2) composer.consume(vd.f_2.a)).l, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
