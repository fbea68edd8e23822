package app.image.loading

/**
 * Base type of the image loading states.
 */
sealed class ImageState
