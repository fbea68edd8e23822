/*
 * Builds a SupportViewModel from four scope.a lookups in constructor order: the profile DTO,
 * ScreenResultProvider, SupportStatusHolder, then SupportRepositoryHolder.
 */
package app.di

import app.analytics.ScreenResultProvider
import app.dto3.WelnetixUserProfileDto as UserProfileDto
import app.health.support.SupportRepositoryHolder
import app.health.support.SupportStatusHolder
import app.list.SupportViewModel

/**
 * The DTO token is WelnetixUserProfileDto::class, reached through the UserProfileDto import alias.
 */
internal class SupportViewModelFactory : Function2<Ui.a_2, Ri.a_2, SupportViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    SupportViewModel(
        scope.a(UserProfileDto::class, null, null),
        scope.a(ScreenResultProvider::class, null, null),
        scope.a(SupportStatusHolder::class, null, null),
        scope.a(SupportRepositoryHolder::class, null, null)
    )
}
