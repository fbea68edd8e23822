// Compose UI unit types under the obfuscated package d1 (for the Kotlin files): c_2 is Density, g_2 is Dp.
package d1

typealias c_2 = androidx.compose.ui.unit.Density
typealias g_2 = androidx.compose.ui.unit.Dp
