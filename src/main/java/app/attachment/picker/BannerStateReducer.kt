/*
 * Applies a banner to ProfileBannerState as a state-to-state function, with the changes chosen by
 * a kind code.
 */
package app.attachment.picker

import app.model.Banner

class BannerStateReducer(
    private val bannerDto: Banner?,
    private val kind: Int,
) : (ProfileBannerState) -> ProfileBannerState {

    override fun invoke(state: ProfileBannerState): ProfileBannerState {

        // Kind 0 uses the banner title, or an empty title when the banner is null, and turns the
        // picker off. Every other kind clears the title and turns the picker on. Both branches
        // store bannerDto.
        return when (kind) {
            0 -> {
                state.copy(
                    title = bannerDto?.title ?: "",
                    bannerDto = bannerDto,
                    imagePickerOnClick = false
                )
            }

            else -> {
                state.copy(
                    title = "",
                    bannerDto = bannerDto,
                    imagePickerOnClick = true
                    )
            }
        }
    }
}
