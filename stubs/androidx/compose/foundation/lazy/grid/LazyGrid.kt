// Stand-in for Compose foundation's lazy grid (androidx.compose.foundation.lazy.grid): the scope an item of a grid is composed in.
package androidx.compose.foundation.lazy.grid

/** The receiver of a grid item's content; it adds nothing on this host. */
interface LazyGridItemScope {
    companion object : LazyGridItemScope
}
