/*
 * Supplies two reaction theme values, each computed inside a composer group opened by c0 and
 * closed by s(false). a reads the current color from p0_2.a and replaces it with p0.C_2.g when
 * Xb.b_2.Z is true and u0_2.s of the color is below 0.5. b uses the same inputs to choose among
 * three T.E_2 values.
 */
package theme;

import P.p0_2;

import p0.u0_2;

public final class ChatReactionColors implements T.C_2 {
    public static final ChatReactionColors INSTANCE = new ChatReactionColors();

    @Override
    public final long a(W.r_2 composer) {
        composer.c0(1404484905);
        long color = ((p0.C_2) composer.l(p0_2.a)).a;
        boolean keepColor = !Xb.b_2.Z(composer);
        float brightness = u0_2.s(color);
        // Example: with Z true and s giving 0.3, the color becomes C_2.g; with 0.7 the color is
        // kept.
        if (!keepColor && brightness < 0.5d) {
            p0.C_2.b.getClass();
            color = p0.C_2.g;
        }
        composer.s(false);
        return color;
    }

    @Override
    public final T.j_2 b(W.r_2 composer) {
        T.j_2 result;
        composer.c0(1779641006);
        long color = ((p0.C_2) composer.l(p0_2.a)).a;
        if (!Xb.b_2.Z(composer)) {
            // A value above 0.5 gives E_2.b; exactly 0.5 or less gives E_2.c. When Z is true, the
            // result is always E_2.d.
            result = u0_2.s(color) > 0.5d ? T.E_2.b : T.E_2.c;
        } else {
            result = T.E_2.d;
        }
        composer.s(false);
        return result;
    }
}
