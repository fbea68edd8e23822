/*
 * Builds an IceBreakerViewModel from one IceBreakerRepository fetched through scope.a.
 */
package app.di

import app.account2.IceBreakerRepository
import app.icebreaker.IceBreakerViewModel

class IceBreakerViewModelFactory : (Ui.a_2, Ri.a_2) -> IceBreakerViewModel {
    /**
     * The parameters argument takes no part in the result.
     */
    override fun invoke(scope: Ui.a_2, parameters: Ri.a_2): IceBreakerViewModel =
    IceBreakerViewModel(
        scope.a(IceBreakerRepository::class, null, null)
    )
}
