/*
 * Effect sent once a save returns a home location.
 */
package app.address

import app.dto3.HomeLocationDto

data class GoBack(
    val homeLocationDto: HomeLocationDto,
) : HomeAddressAction()
