/*
 * Renders one image-loading state inside the given scope. Each call maps the incoming state
 * through of.c_2.c0 and reports it to onStateChange. It then picks a branch by the state's type:
 * the E3.h_2 helpers receive the component, the scope's modifier and the options, and then the
 * matching optional slot runs.
 */
package app.ui.compose

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.core.graphics.drawable.toBitmap

class AsyncImageContent(
    val component: N7.b_2,
    val imageOptions: K7.r_2,
    val loadingContent: (@Composable B.C_2.(M7.e_2) -> Unit)?,
    val errorContent: (@Composable B.C_2.(M7.e_2) -> Unit)?,
    val requestBuilder: () -> Any?,
    val successContent: (@Composable B.C_2.(M7.e_2, Painter) -> Unit)?,
    val onStateChange: (M7.e_2) -> Unit,
    val imageLoader: @Composable () -> Any?,
) {
    @Composable
    operator fun invoke(
        scope: B.C_2,
        imageState: K7.p_2,
    ) {
        val currentState = of.c_2.c0(imageState)
        // onStateChange runs every time invoke runs, before any branch, so it can receive the same
        // state more than once.
        onStateChange(currentState)

        when (currentState) {
            is M7.c_2 -> Unit
            is M7.b_2 -> {
                E3.h_2.d(component, Gh.I_2.k(scope), imageOptions) { size: d1.q_2 ->
                    ComposableLambda(requestBuilder, imageLoader, imageOptions, 0)(size)
                }
                loadingContent?.invoke(scope, currentState)
            }
            is M7.a_2 -> {
                E3.h_2.c(component, Gh.I_2.k(scope), imageOptions, currentState.b)
                errorContent?.invoke(scope, currentState)
            }
            is M7.d_2 -> {
                // In this branch requestBuilder must return an o3.j_2, or this cast throws.
                val imageModel = (requestBuilder() as o3.j_2).b
                // A null drawable leaves imageBitmap null; otherwise the bitmap is copied as a
                // mutable ARGB_8888 bitmap before it is wrapped.
                val imageBitmap = currentState.a?.toBitmap()
                    ?.copy(Bitmap.Config.ARGB_8888, true)
                    ?.asImageBitmap()
                E3.h_2.e(component, Gh.I_2.k(scope), imageModel, imageOptions, imageBitmap)
                val drawable = currentState.a
                if (drawable != null) {
                    val painter = E3.h_2.V(drawable, (component as? N7.b_2)?.a ?: emptyList())
                    // Without a success slot, z0.f_2.m draws the painter with the scope modifier
                    // test-tagged by imageOptions.g.
                    if (successContent != null) {
                        successContent.invoke(scope, currentState, painter)
                    } else {
                        z0.f_2.m(imageOptions, Gh.I_2.k(scope).testTag(imageOptions.g), painter)
                    }
                }
            }
        }
    }
}
