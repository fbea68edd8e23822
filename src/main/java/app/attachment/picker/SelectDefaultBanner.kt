/*
 * Intent that selects a default banner template, carried as a DefaultBannerDto.
 */
package app.attachment.picker

import app.banner.DefaultBannerDto

data class SelectDefaultBanner(val defaultBannerDto: DefaultBannerDto) : BannerIntent()
