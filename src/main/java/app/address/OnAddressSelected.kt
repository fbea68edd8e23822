/*
 * Event carrying a home address result, which is never null.
 */
package app.address

import app.homeaddress2.HomeAddressResultDto

data class OnAddressSelected(val homeAddressResultDto: HomeAddressResultDto) : AddressEvent()
