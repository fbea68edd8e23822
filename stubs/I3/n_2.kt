// Stand-in for Coil's request extras keys (obfuscated I3.n_2): b = the transition factory key.
package I3

import coil.Extras

object n_2 {
    @JvmField val b = Extras.Key<Any?>(null)
}
