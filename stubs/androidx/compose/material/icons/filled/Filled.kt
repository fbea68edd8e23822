// Stand-in for Material's filled icons: each one an ImageVector by name.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Filled.Check get() = ImageVector("Check")
val Icons.Filled.Close get() = ImageVector("Close")
val Icons.Filled.Visibility get() = ImageVector("Visibility")
val Icons.Filled.VisibilityOff get() = ImageVector("VisibilityOff")
