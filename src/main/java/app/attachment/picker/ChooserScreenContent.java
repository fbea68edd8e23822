/*
 * Composable body that draws LoadingIndicator.Content with default arguments. When the changed
 * flags masked with 0xB equal 2 and composer.G() returns true, it calls composer.V() instead of
 * drawing.
 */
package app.attachment.picker;

import U.LoadingIndicator;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChooserScreenContent
implements Function2 {
    public static final ChooserScreenContent INSTANCE = new ChooserScreenContent();

    @Override
    public final Object invoke(Object object, Object changed) {
        Composer composer = (Composer)object;
        // The flags arrive boxed as a Number and are unboxed to an int before the mask test.
        int flags = ((Number)changed).intValue();
        if ((flags & 0xB) == 2 && composer.G()) {
            composer.V();
        } else {
            LoadingIndicator.INSTANCE.Content(null, 0.0f, 0.0f, null, 0L, composer, 196608);
        }
        return Unit.INSTANCE;
    }
}
