package profile.gallery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Removes the gallery image [itemId] (deleteProfileGalleryImageUseCase). */
operator fun GalleryItemHolder.invoke(itemId: Int): Flow<Any?> = flow { GalleryItemLoader(this@invoke, itemId)(this) }

/** Sets the alternative text of the gallery image [galleryId] (altTextToImageUseCase). */
operator fun GalleryPageHolder.invoke(galleryId: Int, altText: String): Flow<Any?> =
    flow { GalleryPageFlow(this@invoke, galleryId, altText)(this) }
