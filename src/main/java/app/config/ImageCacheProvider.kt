package app.config

import D3.d_2
import com.welnetix.WelnetixApp
import ig.o_2
import ri.J_2
import ri.K_2
import y3.a_2

internal class ImageCacheProvider(
    private val app: WelnetixApp,
    private val kind: Int,
) : () -> Any {
    // WelnetixApp hands kind 0 to the loader's memory cache and kind 1 to its disk cache.
    override fun invoke(): Any = if (kind == 0) provideMemoryCache() else provideDiskCache()

    /**
     * Memory cache sized at a 0.25 fraction, measured against the app context.
     */
    fun provideMemoryCache() = d_2().run {
        b(0.25, app)
        a()
    }

    // The directory is derived from the app's cache dir and stored as a path on the builder.
    fun provideDiskCache() = a_2().run {
        // Disk cache lives under the app's cache directory, capped at a 0.02 fraction.
        a = J_2.b(K_2.v, o_2.d(app.cacheDir))
        c = 0.02
        a()
    }
}
