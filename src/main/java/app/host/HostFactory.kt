/*
 * Returns a new ComposeHost on every call and ignores the name.
 */
package app.host

class HostFactory private constructor() : (String) -> ComposeHost {

    override fun invoke(name: String): ComposeHost = ComposeHost()

    companion object {
        val instance = HostFactory()
    }
}
