// Stand-in for Coil's Uri, under the name app/network uses: the type its network fetcher serves;
// its scheme and path as Android parses them.
package core

class Uri2(val value: String) {
    val scheme: String? get() = android.net.Uri.parse(value).scheme
    val path: String? get() = android.net.Uri.parse(value).path

    override fun toString() = value
}
