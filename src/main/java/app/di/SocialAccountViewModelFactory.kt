/*
 * Builds a SocialAccountViewModel from one SocialDataSource obtained through scope.a, without
 * reading the parameters argument.
 */
package app.di

import app.social.SocialDataSource
import app.social.account.SocialAccountViewModel

class SocialAccountViewModelFactory : (Ui.a_2, Ri.a_2) -> SocialAccountViewModel {
    override fun invoke(scope: Ui.a_2, parameters: Ri.a_2): SocialAccountViewModel =
    SocialAccountViewModel(
        scope.a(SocialDataSource::class, null, null)
    )
}
