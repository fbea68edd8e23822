// Play Core's log formatting under its obfuscated name i6.l_2: d = the tagged, formatted message.
package i6

object l_2 {
    @JvmStatic
    fun d(tag: String, format: String, args: Array<Any>): String = "$tag : " + String.format(format, *args)
}
