/*
 * Builds an InterestViewModel from three scope.a lookups in constructor order: the profile DTO, an
 * InterestRepositoryHolder and an InterestListRepositoryHolder.
 */
package app.di

import app.chat.actions.InterestViewModel
import app.dto3.WelnetixUserProfileDto as UserProfileDto
import app.interest.flow.InterestListRepositoryHolder
import app.interest.flow.InterestRepositoryHolder

/**
 * Because UserProfileDto is an import alias, the token passed is WelnetixUserProfileDto::class.
 */
internal class InterestViewModelFactory : Function2<Ui.a_2, Ri.a_2, InterestViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    InterestViewModel(
        scope.a(UserProfileDto::class, null, null),
        scope.a(InterestRepositoryHolder::class, null, null),
        scope.a(InterestListRepositoryHolder::class, null, null)
    )
}
