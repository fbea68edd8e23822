// Stand-ins for Stream chat Compose UI's poll creation items under their obfuscated package rd: h_2
// an option (a = its text, c = its error), t_2 a switch (c = its key, d = its count input; a = copy),
// s_2 a count input (a = copy with a new maximum).
package rd

class h_2(@JvmField val a: String, @JvmField val c: Any? = null)

class s_2(@JvmField val a: Any?, @JvmField val b: Int) {
    companion object {
        @JvmStatic fun a(input: s_2, value: Any?, max: Int, mask: Int): s_2 = s_2(input.a, max)
    }
}

class t_2(@JvmField val c: String, @JvmField val d: s_2?, @JvmField val enabled: Boolean = false) {
    companion object {
        /**
         * mask is ignored, so unlike Kotlin's copy, every argument replaces its field.
         */
        @JvmStatic fun a(item: t_2, enabled: Boolean, input: s_2?, extra: Any?, mask: Int): t_2 = t_2(item.c, input, enabled)
    }
}
