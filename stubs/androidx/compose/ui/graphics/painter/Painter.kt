// Stand-in for Compose UI's Painter: what an image shows, by name.
package androidx.compose.ui.graphics.painter

open class Painter(val name: String?) {
    override fun toString() = name ?: "painter"
}
