/*
 * Builds a HomeAddressViewModel from HomeAddressModule then HomeAddressByIdModule, both fetched
 * through scope.a, and the two must stay in the constructor's order.
 */
package app.di

import app.address.HomeAddressViewModel
import app.homeaddress.HomeAddressByIdModule
import app.homeaddress.HomeAddressModule

internal class HomeAddressViewModelFactory : Function2<Ui.a_2, Ri.a_2, HomeAddressViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    HomeAddressViewModel(
        scope.a(HomeAddressModule::class, null, null),
        scope.a(HomeAddressByIdModule::class, null, null)
    )
}
