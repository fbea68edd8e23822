package app.filters.state

/** The home-address search screen's state, under the name the address list's compiled form uses. */
typealias FilterState = app.address.HomeAddressState
