/*
 * Pairs a template name with the drawable resource id shown for it.
 */
package app.banner

data class DefaultBannerDto(
    val bannerName: String,
    val resourceId: Int
)
