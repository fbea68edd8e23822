/*
 * Method a builds an a0_2 from text.u, a theme value, a typography value, colors.l and f_2(21),
 * paired with F_2.a.
 */
package ui

import Q0.g_2
import W0.F_2
import W0.a0_2
import W0.d0_2
import vd.A_2
import vd.H_2
import vd.k_2
import wd.v_2
import ud.f_2

internal class ThemeStyleProvider(
    val theme: k_2,
    val typography: H_2,
    val colors: A_2,
) : d0_2 {
    override fun a(text: g_2,): a0_2 {
        val now = theme.c.b()
        val handler = typography.d.a.d
        return a0_2(v_2.a(text.u, now, handler, colors.l, f_2(21)), F_2.a)
    }
}
