// Stand-in for Landscapist's Coil image composable: an image node named by its model (no image is
// loaded), described by the options' content description.
package com.skydoves.landscapist.coil

import androidx.compose.ui.Modifier
import com.skydoves.landscapist.ImageOptions

fun CoilImage(imageModel: () -> Any?, modifier: Modifier = Modifier, imageOptions: ImageOptions = ImageOptions()) =
    coil.compose.AsyncImage(imageModel(), imageOptions.contentDescription, modifier)
