package app.di

import app.social.SocialDataSource
import app.social.account.SocialAccountViewModel

/**
 * Only SocialDataSource is needed; lookup is unqualified and ignores parameters.
 */
val SocialAccountViewModelFactory: Function2<Ui.a_2, Ri.a_2, SocialAccountViewModel> = { scope, parameters ->
    SocialAccountViewModel(
        scope.a(SocialDataSource::class, null, null)
    )
}
