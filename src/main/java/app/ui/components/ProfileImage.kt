/*
 * Loads a profile image asynchronously through Coil's AsyncImage.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * A user's profile image from its URL, cropped to [modifier]'s shape (the bottom bar's profile tab,
 * the composer's author, a notification's sender). [highlighted] is the dark theme, which the
 * image itself does not change.
 */
@Composable
fun ProfileImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) {
    // ContentScale.Crop scales the image to cover the modifier's bounds and cuts off the overflow.
    // The modifier's size and clip therefore decide which part stays visible.
    AsyncImage(model = imageUrl, contentDescription = contentDescription, modifier = modifier, contentScale = ContentScale.Crop)
}
