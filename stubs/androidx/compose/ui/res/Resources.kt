// Stand-in for Compose UI's resource readers (androidx.compose.ui.res): strings come from the
// app's resources; a painter keeps the resource name that the screen tree prints.
package androidx.compose.ui.res

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = LocalContext.current.getString(id)
fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.getString(id, *formatArgs)
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getQuantityString(id, count, *formatArgs)

fun painterResource(id: Int): Painter = Painter(LocalContext.current.resources.getResourceEntryName(id))

fun colorResource(id: Int): Color = Color(LocalContext.current.getColor(id))

/** The compiled forms, handed the composer. */
fun painterResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int): Painter = painterResource(id)
fun stringResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int): String = stringResource(id)
