/*
 * Bundles the banner picker's UI flags, profile, banner, template choice and chosen image into one
 * immutable value.
 */
package app.attachment.picker

import android.graphics.Bitmap
import android.net.Uri
import app.banner.BannerImageHelper
import app.banner.DefaultBannerDto
import app.dto3.Banner as BannerDto
import app.dto3.WelnetixUserProfileDto

/**
 * A state built with the defaults reads BannerImageHelper.banners[0], so that list must not be
 * empty at that point.
 */
data class ProfileBannerState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val isTemplateSelectionLoading: Boolean = false,
    val welnetixUserProfileDto: WelnetixUserProfileDto? = null,
    val selectedDefaultTemplate: String = BannerImageHelper.banners[0].bannerName,
    val listOfDefaultBannerDto: List<DefaultBannerDto> = BannerImageHelper.banners,
    val bannerDto: BannerDto? = null,
    val showChooseImageDialog: Boolean = false,
    val userUploadedImageSelected: Boolean = false,
    val isShowImageActions: Boolean = false,
    val bitmap: Bitmap? = null,
    val imageUrl: Uri? = null
)
