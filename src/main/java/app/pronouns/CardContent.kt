/*
 * Draws the inside of a card row for a WelcomeState through explicit composer calls: kind 0 lays
 * out the regions text, a weight element and a search icon, and any other kind lays out one text
 * holding the date of birth or a hint. Both branches share the same setup. First they build a
 * modifier chain with 56f, then 18f on two sides. Then they start a node and write its policy,
 * locals, key hash and modifier in a fixed order. Finally they emit the children and call s(true).
 * Editing one branch's setup without the other makes the two kinds of row differ in size or
 * padding.
 */
package app.pronouns

import androidx.compose.foundation.layout.LayoutWeightElement
import com.welnetix.R
import com.welnetix.ui.theme.TypeScale

// Body of a card row; kind 0 draws the joined region labels with a search icon, any other kind the date of birth.
class CardContent(
    val state: WelcomeState,
    val kind: Int,
) : lg.q_2<B.F_2, W.r_2, Int, Unit> {

    override fun invoke(scope: B.F_2, composer: W.r_2, changed: Int) {
        val state = this.state
        // Only 0 picks the regions layout; any other value, such as 1 or -1, falls to the date
        // branch.
        when (kind) {
            0 -> {
                // The 0x51 bits of changed must equal exactly 16 and G() must also return true for
                // the V() path. For example, changed 0x10 or 0x12 qualifies, while 0x11 or 0x50
                // always draws the row.
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = i0.o_2.c
                    val sized = androidx.compose.foundation.layout.c_2.h(modifier, 56f)
                    val horizontalPadding = 18f
                    val padded = androidx.compose.foundation.layout.a_2.q(
                        sized, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10,
                    )
                    val rowPolicy = B.i1_2.a(B.o_2.a, i0.b_2.l, composer, 48)
                    val keyHash = W.y_2.v(composer)
                    val locals = composer.n()
                    val nodeModifier = i0.t_2.d(composer, padded)
                    val factory = H0.k_2.b
                    if (composer.a !is W.f_2) {
                        W.y_2.x()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    W.y_2.H(composer, rowPolicy, H0.k_2.f)
                    W.y_2.H(composer, locals, H0.k_2.e)
                    val updater = H0.k_2.g
                    // The key hash is written through r only when O is true or Q() no longer
                    // matches it, so an unchanged hash skips the write.
                    if (composer.O || composer.Q() != keyHash) {
                        qf.j_2.r(keyHash, composer, keyHash, updater)
                    }
                    W.y_2.H(composer, nodeModifier, H0.k_2.d)
                    // state.regions is passed with "/" as the separator argument and mask 62, and
                    // the returned value is the only text in this row.
                    val text = Yf.M_2.Q(state.regions, "/", null, null, null, 62)
                    val colors = U.b0_2.a
                    // The colour comes from field f of the U.Z_2 that composer.l returns for
                    // U.b0_2.a; field a of the same object tints the icon below.
                    U.u4_2.b(
                        text, null, (composer.l(colors) as U.Z_2).f, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.labelStyle, composer, 0, 0, 65530,
                    )
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
                    }
                    // A LayoutWeightElement with fill set to true sits between the label and the
                    // icon. Its weight is 1, passed to rg.o_2.d together with Float.MAX_VALUE.
                    B.g_2.c(composer, LayoutWeightElement(rg.o_2.d(1.0f, Float.MAX_VALUE), true))
                    // The ic_search drawable is loaded through Yi.h_2.O and laid out on the plain
                    // modifier, not the padded one, with 10f only in the third padding slot.
                    Xb.c_2.f(
                        Yi.h_2.O(R.drawable.ic_search, composer, 0),
                        null,
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 10f, 0.0f, 11),
                        null,
                        null,
                        0.0f,
                        p0.D_2.a(p0.E_2.b, (composer.l(colors) as U.Z_2).a),
                        composer,
                        440,
                        56,
                    )
                    composer.s(true)
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.V()
                } else {
                    val modifier = i0.o_2.c
                    val sized = androidx.compose.foundation.layout.c_2.h(modifier, 56f)
                    val horizontalPadding = 18f
                    val padded = androidx.compose.foundation.layout.a_2.q(
                        sized, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10,
                    )
                    val rowPolicy = B.i1_2.a(B.o_2.a, i0.b_2.l, composer, 48)
                    val keyHash = W.y_2.v(composer)
                    val locals = composer.n()
                    val nodeModifier = i0.t_2.d(composer, padded)
                    val factory = H0.k_2.b
                    if (composer.a !is W.f_2) {
                        W.y_2.x()
                    }
                    composer.f0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    W.y_2.H(composer, rowPolicy, H0.k_2.f)
                    W.y_2.H(composer, locals, H0.k_2.e)
                    val updater = H0.k_2.g
                    if (composer.O || composer.Q() != keyHash) {
                        qf.j_2.r(keyHash, composer, keyHash, updater)
                    }
                    W.y_2.H(composer, nodeModifier, H0.k_2.d)
                    val dateOfBirth = state.dateOfBirth
                    // b0 and the s(false) after it bracket only the hint lookup, so the string
                    // read happens between them.
                    composer.b0(1978669500)
                    // A null dateOfBirth shows the date_of_birth_hint string; any non-null value
                    // is shown as it is.
                    val text = if (dateOfBirth == null) h6.d_2.R(R.string.date_of_birth_hint, composer) else dateOfBirth
                    composer.s(false)
                    U.u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).f, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.labelStyle, composer, 0, 0, 65530,
                    )
                    composer.s(true)
                }
            }
        }
    }
}
