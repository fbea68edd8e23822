package app.filters.model

/** An option of the home-address search: a city found (the address list's compiled form's name). */
typealias FilterOption = app.homeaddress2.HomeAddressResultDto
