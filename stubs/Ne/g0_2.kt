// Stand-in for a Stream chat SDK giphy handler under its obfuscated name Ne.g0_2: h = its tagged
// logger (Je.d_2), which a failed giphy action is logged to.
package Ne

class g0_2 {
    private val logger = Je.d_2("Chat:Giphy")
    fun h(): Je.d_2 = logger
}
