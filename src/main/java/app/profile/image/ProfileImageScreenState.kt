/*
 * Immutable snapshot of the profile image screen, replaced through copy whenever state is reduced.
 */
package app.profile.image

import android.graphics.Bitmap
import android.net.Uri
import app.banner.BannerImageHelper
import app.banner.DefaultBannerDto
import app.dto3.Banner
import app.dto3.WelnetixUserProfileDto

/**
 * The defaults read BannerImageHelper.profileImages[0], so that list must be non-empty before the
 * first state is built. The generated equality compares byteArray by reference, so equal bytes
 * held in different arrays give unequal states.
 */
data class ProfileImageScreenState(
    //Loading and error handling
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val isTemplateSelectionLoading: Boolean = false,


    //Welnetix Services :-
    val welnetixUserProfileDto: WelnetixUserProfileDto? = null,
    val selectedProfileImageTemplate: String = BannerImageHelper.profileImages[0].bannerName,
    val listOfDefaultProfileImageDto: List<DefaultBannerDto> = BannerImageHelper.profileImages,
    val bannerDto: Banner? = null,
    val showChooseImageDialog: Boolean = false,
    val userUploadedImageSelected: Boolean = false,
    val isShowImageActions: Boolean = false,
    val bitmap: Bitmap? = null,
    val byteArray: ByteArray? = null,
    val imageUrl: Uri? = null
)
