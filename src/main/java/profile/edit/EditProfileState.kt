/*
 * Holds the immutable UI state of the edit profile screen: loading, upload and error flags,
 * section visibility, dialog and toast flags, the loaded profile, and four parallel image slots,
 * each pairing a local Uri with a gallery record. Every property is a val with a default, so
 * changes come from copies.
 */
package profile.edit

import android.net.Uri
import app.dto3.IceBreakerPromptDto
import app.dto3.WelnetixUserProfileDto as UserProfileDto
import app.profile.gallery.ProfileGalleryDto

/**
 * With all defaults the state is idle: nothing loading or failed, no profile or images, no dialog
 * shown, and both positions at 0.
 */
data class EditProfileState(
    val isLoading: Boolean = false,
    val isUploading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val isShowAboutYouInProfile: Boolean = false,
    val isShowHealthInProfile: Boolean = false,
    val isShowSupportInProfile: Boolean = false,
    val welnetixUserProfileDto: UserProfileDto? = null,
    val showPeldaBexInfo: Boolean = false,
    val showSupportTagInfo: Boolean = false,
    val imageUri1: Uri? = null,
    val imageUri2: Uri? = null,
    val imageUri3: Uri? = null,
    val imageUri4: Uri? = null,
    val isShowImageActions: Boolean = false,
    val profileGalleryDto1: ProfileGalleryDto? = null,
    val profileGalleryDto2: ProfileGalleryDto? = null,
    val profileGalleryDto3: ProfileGalleryDto? = null,
    val profileGalleryDto4: ProfileGalleryDto? = null,
    val selectedIceBreakerPromptDto: IceBreakerPromptDto? = null,
    val selectedIceBreakerPosition: Int = 0,
    val showIceBreakerOptionDialog: Boolean = false,
    val showAltTextDialog: Boolean = false,
    val imageData: ProfileImageData? = null,
    val showChooseImageDialog: Boolean = false,
    val currentSelectedImagePosition: Int = 0,
    val showToastMessage: Boolean = false,
    val toastMessage: String? = "",
)
