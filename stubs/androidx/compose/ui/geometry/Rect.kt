// Stand-in for Compose UI's rectangle (androidx.compose.ui.geometry.Rect): its four edges.
package androidx.compose.ui.geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
