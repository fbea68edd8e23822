// Stand-in for Compose UI's LayoutDirection (androidx.compose.ui.unit); nothing is laid out here.
package androidx.compose.ui.unit

enum class LayoutDirection { Ltr, Rtl }
