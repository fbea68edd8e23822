/*
 * Packs thirteen two-argument drawing bodies into one Function2, picks one by the caseIndex fixed
 * at construction, and each body draws the captured text. p1 is cast to W.r_2 and p2 to Number.
 * Each branch tests bits of p2, and when the test passes and composer.G() is true it calls
 * composer.V() and draws nothing. Branches 0 to 9 pass the text to u4_2.b and differ only in color
 * field and TypeScale style, and branch 0 also wraps it in a column. Branches 10 to 12 pass it to
 * P.I2_2.b with values from AppThemeLocals.
 */
package app.profile

import U.u4_2
import app.compose.theme.AppColors
import app.theme.AppThemeLocals
import app.compose.theme.AppTypography
import com.welnetix.ui.theme.TypeScale

internal class PostContentLambda(
    private val text: String,
    private val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // This value is read once for every branch, but only branches 0 and 10 use it.
        val modifier = i0.o_2.c
        when (caseIndex) {
            0 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                // The mask 11 keeps bits 0, 1 and 3, and the xor is zero only when the masked
                // value is exactly 2. For example, p2 = 6 gives 6 and 11 = 2, so the skip path is
                // possible, while p2 = 3 gives 3, so the branch always draws.
                if (((int and 11) xor 2) == 0 && composer.G()) {
                    composer.V()
                } else {
                    val columnModifier = Xb.e_2.U(modifier, Xb.e_2.I(composer))
                    val arrangement = B.o_2.c
                    val columnMeasurePolicy = B.D_2.a(arrangement, i0.b_2.n, composer, 0)
                    val compositeKeyHash = W.y_2.v(composer)
                    val localMap = composer.n()
                    val materializedModifier = i0.t_2.d(composer, columnModifier)
                    val nodeFactory = H0.k_2.b
                    // Emits the column layout node that holds the text.
                    if (composer.a !is W.f_2) {
                        // If composer.a is not a W.f_2, W.y_2.x() runs and a NullPointerException
                        // is thrown, so no node and no text are emitted.
                        W.y_2.x()
                        throw NullPointerException()
                    }
                    composer.f0()
                    // composer.O decides which call runs: composer.m gets nodeFactory when it is
                    // true, and composer.o0() runs otherwise, so exactly one of the two is called.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    W.y_2.H(composer, columnMeasurePolicy, H0.k_2.f)
                    W.y_2.H(composer, localMap, H0.k_2.e)
                    val setCompositeKeyHash = H0.k_2.g
                    // The hash goes through qf.j_2.r only when composer.O is true or composer.Q()
                    // differs from compositeKeyHash, so an unchanged hash with O false skips the
                    // call.
                    if (composer.O || composer.Q() != compositeKeyHash) {
                        qf.j_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    W.y_2.H(composer, materializedModifier, H0.k_2.d)
                    val color = (composer.l(U.b0_2.a) as U.Z_2).f
                    // Branch 0 uses color field f with TypeScale.body, the same pair as branches
                    // 2, 4 and 9, but it passes 0 where those branches pass 1572864.
                    val baseTextStyle = TypeScale.body
                    u4_2.b(
                        text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        baseTextStyle, composer, 0, 0, 65530
                    )
                    // This call comes after u4_2.b, so the text call sits between composer.f0()
                    // and composer.s(true).
                    composer.s(true)
                }
                return Unit
            }
            1 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                // This is the test from branch 0 written inverted: the text is drawn when the
                // masked bits differ from 2 or composer.G() is false, and composer.V() runs
                // otherwise.
                if (((int and 11) xor 2) != 0 || !composer.G()) {
                    // Branches 1, 3 and 8 all draw with color field a and TypeScale.label, so they
                    // pass the same arguments.
                    u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.label, composer, 0, 1572864, 65530
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                if (((int and 11) xor 2) != 0 || !composer.G()) {
                    u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).f, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.body, composer, 0, 1572864, 65530
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            3 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                if (((int and 11) xor 2) == 0 && composer.G()) {
                    composer.V()
                } else {
                    u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.label, composer, 0, 1572864, 65530
                    )
                }
                return Unit
            }
            4 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                if (((int and 11) xor 2) == 0 && composer.G()) {
                    composer.V()
                } else {
                    u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).f, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.body, composer, 0, 1572864, 65530
                    )
                }
                return Unit
            }
            5 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                if (((int and 11) xor 2) != 0 || !composer.G()) {
                    // Branch 5 pairs color field a with TypeScale.body, branch 6 uses f with
                    // headline, and branch 7 uses a with caption.
                    u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.body, composer, 0, 1572864, 65530
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            6 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                if (((int and 11) xor 2) != 0 || !composer.G()) {
                    u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).f, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.headline, composer, 0, 1572864, 65530
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            7 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                if (((int and 11) xor 2) == 0 && composer.G()) {
                    composer.V()
                } else {
                    u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.caption, composer, 0, 1572864, 65530
                    )
                }
                return Unit
            }
            8 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                if (((int and 11) xor 2) == 0 && composer.G()) {
                    composer.V()
                } else {
                    u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.label, composer, 0, 1572864, 65530
                    )
                }
                return Unit
            }
            9 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                if (((int and 11) xor 2) == 0 && composer.G()) {
                    composer.V()
                } else {
                    u4_2.b(
                        text, null, (composer.l(U.b0_2.a) as U.Z_2).f, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, TypeScale.body, composer, 0, 1572864, 65530
                    )
                }
                return Unit
            }
            10 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                // From branch 10 on the mask is 3, which keeps only bits 0 and 1. For example, p2
                // = 10 gives 10 and 3 = 2, so it can reach composer.V(), while the mask 11 above
                // gives 10 and always draws.
                if (((int and 3) xor 2) != 0 || !composer.G()) {
                    // Built from the shared modifier and 1.0f, this is the only modifier that
                    // branches 10 to 12 pass on; branches 11 and 12 pass null instead.
                    val fullWidthModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                    val textAlign = b1.w_2.g
                    // The style comes from AppThemeLocals.LocalAppTypography and the color is the
                    // fixed p0.C_2.g, not a value read through U.b0_2.a as in the earlier
                    // branches.
                    val titleStyle = (composer.l(AppThemeLocals.LocalAppTypography) as AppTypography).title
                    val textColor = p0.C_2.g
                    val textAlignValue = b1.w_2(textAlign)
                    P.I2_2.b(
                        text, fullWidthModifier, textColor, 0L, null, null, null, 0L, null, textAlignValue, 0L, 0,
                        false, 1, 0, null, titleStyle, composer, 432, 3072, 56824
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            11 -> { val composer = p1 as W.r_2
                val int = (p2 as Number).toInt()
                if (((int and 3) xor 2) != 0 || !composer.G()) {
                    // Branch 11 and the else branch share the primary color and differ only in
                    // style: body here and title below.
                    val color2 = (composer.l(AppThemeLocals.LocalAppColors) as AppColors).primary
                    val baseTextStyle = (composer.l(AppThemeLocals.LocalAppTypography) as AppTypography).body
                    P.I2_2.b(
                        text, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        baseTextStyle, composer, 0, 0, 65530
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> { val composer = p1 as W.r_2
                // Every caseIndex outside 0 to 11, negatives included, lands in this branch.
                val int = (p2 as Number).toInt()
                if (((int and 3) xor 2) != 0 || !composer.G()) {
                    val color2 = (composer.l(AppThemeLocals.LocalAppColors) as AppColors).primary
                    val baseTextStyle = (composer.l(AppThemeLocals.LocalAppTypography) as AppTypography).title
                    P.I2_2.b(
                        text, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        baseTextStyle, composer, 0, 0, 65530
                    )
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
