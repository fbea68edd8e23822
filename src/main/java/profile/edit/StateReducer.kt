/*
 * Reducer that returns a copy of EditProfileState with the given ProfileGalleryDto placed in one
 * of four gallery slots, chosen by index. Every branch sets isLoading to false and errorMessage to
 * empty. Indexes 0 to 3 also set isUploading to false and fill slots 1 to 4. Indexes 4 to 6 fill
 * slots 1 to 3 and leave isUploading unchanged, and any other index fills slot 4 the same way. For
 * example, index 5 sets profileGalleryDto2 and keeps isUploading true if it was already true.
 */
package profile.edit

import app.profile.gallery.ProfileGalleryDto

class StateReducer(internal val value: ProfileGalleryDto, internal val index:Int) : (EditProfileState) -> EditProfileState{
    override fun invoke(state: EditProfileState): EditProfileState {
        // Negative indexes and indexes above 6 both reach the last branch and fill slot 4 without
        // touching isUploading.
        return when (index) {
            0 -> state.copy(
                isLoading = false,
                errorMessage = "",
                profileGalleryDto1 = value,
                isUploading = false
            )
            1 -> state.copy(
                isLoading = false,
                errorMessage = "",
                profileGalleryDto2 = value,
                isUploading = false
            )
            2 -> state.copy(
                isLoading = false,
                errorMessage = "",
                profileGalleryDto3 = value,
                isUploading = false
            )
            3 -> state.copy(
                isLoading = false,
                errorMessage = "",
                profileGalleryDto4 = value,
                isUploading = false
            )
            // From here on, isUploading keeps its previous value, so an upload already in progress
            // stays flagged.
            4 -> state.copy(
                isLoading = false,
                errorMessage = "",
                profileGalleryDto1 = value
            )
            5 -> state.copy(
                isLoading = false,
                errorMessage = "",
                profileGalleryDto2 = value
            )
            6 -> state.copy(
                isLoading = false,
                errorMessage = "",
                profileGalleryDto3 = value
            )
            else -> state.copy(
                isLoading = false,
                errorMessage = "",
                profileGalleryDto4 = value
            )
        }
    }
}
