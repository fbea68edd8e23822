// Stand-in for a Coil disk-cache object under its obfuscated name y3.i; H = the flag that
// CallbackRouter kind 26 sets (nothing in the project reads it).
package y3

class i {
    @JvmField var H: Boolean = false
}
