/*
 * Event carrying an optional home address result, which may be null.
 */
package app.address

import app.homeaddress2.HomeAddressResultDto

data class ClickOnSave(val homeAddressResultDto: HomeAddressResultDto?) : AddressEvent()
