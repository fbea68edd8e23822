/*
 * Turns a tap on a gallery entry into an intent built from that entry's fields.
 */
package profile.edit

import android.net.Uri
import app.profile.gallery.ProfileGalleryDto

// Mode 0 opens the image upload for the gallery entry, any other mode passes its alt text on.
private class ProfileImageClickLambda(
    val mode: Int,
    val onIntent: (Any) -> Unit,
    val profileGalleryDto: ProfileGalleryDto
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Copies id, order and url into ProfileImageData; a null alternativeText becomes
                // empty text, matching the class's default.
                onIntent(
                    ProfileImageUpload(
                        show = true,
                        imageData = ProfileImageData(
                            imageId = profileGalleryDto.id,
                            order = profileGalleryDto.order,
                            uri = Uri.parse(profileGalleryDto.url),
                            alt = profileGalleryDto.alternativeText.orEmpty(),
                        )
                    )
                )
            }

            else -> {
                // Sends only the alt text, again mapping null to empty, so the receiver never gets
                // null here.
                onIntent(profileGalleryDto.alternativeText.orEmpty())
            }
        }
    }
}
