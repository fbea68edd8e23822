/*
 * Composable body that draws LoadingIndicator.Content once, unless the changed flags and the
 * composer's skipping state let it skip the group. The modifier is built by c_2.q from the base
 * modifier and the values 36 and 5.
 */
package app.post.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.dispatch.LoadingIndicator;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {
    public static final ScaffoldContent INSTANCE = new ScaffoldContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            i0.o_2 modifier = i0.o_2.c;
            d1.f_2 center = d1.g_2.v;
            // Passes the composer through with the literal 6 as the changed argument.
            LoadingIndicator.Content(androidx.compose.foundation.layout.c_2.q(modifier, 36, 5), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
