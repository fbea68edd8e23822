// The Stream push SDK's notification permission handler under its obfuscated package vb: l_2 keeps
// its tagged logger (a) and hands on the permission's status (b, to [onStatus]); g_2 = the status.
package vb

enum class g_2 { GRANTED, DENIED }

open class l_2(private val onStatus: (g_2) -> Unit = {}) {
    private val logger = Je.d_2("Push:Permissions")

    fun a(): Je.d_2 = logger

    fun b(status: g_2) = onStatus(status)
}
