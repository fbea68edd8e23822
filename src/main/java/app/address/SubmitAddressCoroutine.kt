/*
 * Sends a home location to the result provider, then navigates back. Only CommentItemKeyFn content
 * builds a HomeLocationDto, from its city id and address with a fixed timezone. Navigation back
 * follows for any content, whether or not a location was sent.
 */
package app.address

import app.analytics.ScreenResultProvider
import app.dto3.HomeLocationDto
import app.nav.Navigator

class SubmitAddressCoroutine(
    private val useCase: ScreenResultProvider,
    private val onComplete: Navigator
) {

    suspend operator fun invoke(content: CommentItemContent) {
        when (content) {
            is CommentItemKeyFn -> {
                val home = content.homeLocation
                val request = HomeLocationDto(
                    cityId = home.cityId,
                    address = home.address,
                    timezone = "AEST time"
                )
                useCase.provide(request)
            }
        }
        onComplete.navigateBack()
    }
}
