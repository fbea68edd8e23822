// Stand-in for Material's icon set (androidx.compose.material.icons): an icon is its name.
package androidx.compose.material.icons

object Icons {
    object Filled
    val Default = Filled
}
