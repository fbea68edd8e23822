// Firebase's data transport Transformer under its obfuscated name dc.i: turns an event into what is
// sent (apply).
package dc

interface i {
    fun apply(value: Any?): Any?
}
