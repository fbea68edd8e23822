/*
 * Picks the template shown as selected from the repository's image URL, then ends loading.
 */
package app.profile.image

import app.banner.BannerImageHelper
import app.banner.DefaultBannerDto

suspend fun BannerEditViewModel.loadDefaultProfileImages() {

    repository?.imageUrl?.let { imageUrl ->
        val templates = BannerImageHelper.allTemplates
        // A URL matching a built-in template's path selects that template. Any other URL counts as
        // a custom upload.
        val match: DefaultBannerDto? = BannerImageHelper.findTemplateByPath(imageUrl.toString())
        if (match != null) {
            // highlight this default pic in the UI
            reduceState( {
                this@reduceState.copy(selectedProfileImageTemplate = match.bannerName)
            }
            )
        } else {
            // custom upload
            reduceState( {
                this@reduceState.copy(
                    selectedProfileImageTemplate = BannerImageHelper.customItem
                )
            }
            )
        }
    }

    // Runs even when the repository or its URL is null, so loading always ends.
    reduceState({
        this.copy(isLoading = false)
    }
    )
}
