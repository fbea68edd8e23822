// Stand-in for Compose UI's ContentScale (androidx.compose.ui.layout): kept as a value.
package androidx.compose.ui.layout

enum class ContentScale { Crop, Fit, FillBounds, FillWidth, FillHeight, Inside, None }
