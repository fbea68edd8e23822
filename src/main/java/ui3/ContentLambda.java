/*
 * Two-argument callback whose index selects a switch case. Index 0 and every other index run the
 * same steps, so INSTANCE_ZERO and INSTANCE_ONE behave identically.
 */
package ui3;
import kotlin.jvm.functions.Function2;

import W.r_2;
import app.chat.ui.IconKt;

public final class ContentLambda implements Function2 {
    public static final ContentLambda INSTANCE_ONE = new ContentLambda(1);
    public static final ContentLambda INSTANCE_ZERO = new ContentLambda(0);
    public final int index;

    public ContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // Rendering is skipped only when the low two bits of obj2 equal 2 and G() on obj
                // returns true; in that case V() is called instead. For example, 6 (6&3=2) can
                // skip, while 3 always renders.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (((r_2) obj).G()) {
                        ((r_2) obj).V();
                        return Xf.V_2.a;
                    }
                }
                IconKt.render(0, (r_2) obj);
                return Xf.V_2.a;
            default:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (((r_2) obj).G()) {
                        ((r_2) obj).V();
                        return Xf.V_2.a;
                    }
                }
                IconKt.render(0, (r_2) obj);
                return Xf.V_2.a;
        }
    }
}
