// Stand-in for Compose UI's vector images: an icon known by its name.
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String)
fun rememberVectorPainter(image: ImageVector) = androidx.compose.ui.graphics.painter.Painter(image.name)
