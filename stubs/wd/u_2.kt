// Stand-in for Stream chat Compose UI's storage helper under its obfuscated name wd.u_2: b = the
// attachments made of picked uris (none on this host, which reads no files).
package wd

class u_2 {
    fun b(uris: List<*>): List<Any?> = emptyList()
}
