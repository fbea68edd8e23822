// Stand-in for kotlinx.serialization's enum descriptor pieces under the obfuscated name Uh.q_2: the
// served class keeps them internal, so this holds what the element describer reads (f = element
// names, g = element descriptors).
package Uh

import kotlinx.serialization.descriptors.SerialDescriptor

class q_2(@JvmField val f: Array<String>, @JvmField val g: Array<SerialDescriptor>)
