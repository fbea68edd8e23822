/*
 * Three singleton content lambdas, picked by caseIndex, that each draw one icon through e1_2.a.
 * Case 0 uses the cancel string as its description. Case 1 uses the gallery drawable with the
 * photos string. Both are tinted from the theme's colour field a. Any other caseIndex draws the
 * back arrow with no description and the fixed colour p0.C_2.g.
 */
package app.preview.ui;

import P.e1_2;

import com.welnetix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewIconContent implements Function2 {
    public static final PreviewIconContent cancelContent = new PreviewIconContent(0);
    public static final PreviewIconContent galleryContent = new PreviewIconContent(1);
    public static final PreviewIconContent backContent = new PreviewIconContent(2);

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.caseIndex) {
            case 0:
                W.r_2 composer = (W.r_2) obj;
                // When the low two bits of changed equal 2 and composer.G() returns true, only
                // composer.V() runs; each branch returns Unit either way.
                if ((((Number) changed).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    e1_2.a(Yi.h_2.O(2131231127, composer, 0), h6.d_2.R(R.string.stream_compose_cancel, composer), null, ((theme.A_2) composer.l(vd.f_2.a)).a, composer, 0, 4);
                }
                return Unit.INSTANCE;
            case 1:
                W.r_2 composer2 = (W.r_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.G()) {
                    composer2.V();
                } else {
                    e1_2.a(Yi.h_2.O(R.drawable.stream_compose_ic_gallery, composer2, 0), h6.d_2.R(R.string.stream_compose_image_preview_photos, composer2), null, ((theme.A_2) composer2.l(vd.f_2.a)).a, composer2, 0, 4);
                }
                return Unit.INSTANCE;
            default:
                W.r_2 composer3 = (W.r_2) obj;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.G()) {
                    composer3.V();
                } else {
                    u0.c_2 painter = Yi.h_2.O(R.drawable.stream_compose_ic_arrow_back, composer3, 0);
                    p0.C_2.b.getClass();
                    e1_2.a(painter, null, null, p0.C_2.g, composer3, 3120, 4);
                }
                return Unit.INSTANCE;
        }
    }

    public PreviewIconContent(int i) {
        this.caseIndex = i;
    }

    /**
     * Set once in the constructor; the three static instances use 0, 1 and 2.
     */
    public final int caseIndex;

}
