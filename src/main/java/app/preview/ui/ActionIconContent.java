/*
 * Composable content lambda whose branch is chosen by caseIndex, all built around the same action.
 * Case 0 draws a c1_2.a control with PreviewBarComposables.content as its slot. Case 1 and any
 * other value draw a Yi.h_2.k element coloured from the theme, with bd.b_2.b or bd.b_2.c as
 * content. Cases 0 and 1 keep an ActionWrapper around the action in the composer, so the same
 * click object is reused between passes; the default case passes the raw action.
 */
package app.preview.ui;

import I0.S0_2;

import P.c1_2;
import P.q0_2;

import W.g0_2;

import app.chat.compose.ActionWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionIconContent implements Function2 {
    public final int caseIndex;

    public final Function0 action;

    public ActionIconContent(int i, Function0 function0) {
        this.caseIndex = i;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        g0_2 emptyMarker = W.n_2.a;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.action;
        W.r_2 composer = (W.r_2) obj;
        switch (this.caseIndex) {
            case 0:
                // When the low two bits of changed equal 2 and composer.G() returns true, only
                // composer.V() runs and nothing is drawn in this pass.
                if ((((Number) changed).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    i0.r_2 modifier = Xh.r_2.Q(i0.o_2.c, (d1.r_2) composer.l(S0_2.l));
                    composer.c0(-641143973);
                    boolean actionChanged = composer.g(function0);
                    Object remembered = composer.Q();
                    // A new wrapper with tag 24 is built only when composer.g reports that the
                    // action changed or the slot still holds the empty marker; otherwise the
                    // stored wrapper is reused, and c0 and s(false) bracket this lookup.
                    if (actionChanged || remembered == emptyMarker) {
                        remembered = new ActionWrapper(24, function0);
                        composer.l0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.s(false);
                    PreviewBarComposables.instance.getClass();
                    c1_2.a(onClick, modifier, false, null, PreviewBarComposables.content, composer, 24576, 12);
                }
                break;
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    float f = P.Y_2.a;
                    q0_2 colors = P.Y_2.a(((theme.A_2) composer.l(vd.f_2.a)).l, composer, 5);
                    composer.c0(984695102);
                    boolean actionChanged = composer.g(function0);
                    Object remembered = composer.Q();
                    // Same caching as case 0, but with tag 26 instead of 24.
                    if (actionChanged || remembered == emptyMarker) {
                        remembered = new ActionWrapper(26, function0);
                        composer.l0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.s(false);
                    bd.b_2.a.getClass();
                    Yi.h_2.k(onClick, colors, bd.b_2.b, composer, 382);
                }
                break;
            default:
                if ((((Number) changed).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    float alignment = P.Y_2.a;
                    q0_2 colors = P.Y_2.a(((theme.A_2) composer.l(vd.f_2.a)).l, composer, 5);
                    bd.b_2.a.getClass();
                    Yi.h_2.k(function0, colors, bd.b_2.c, composer, 382);
                }
                break;
        }
        return unit;
    }
}
