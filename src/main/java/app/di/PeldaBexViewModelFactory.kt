/*
 * Builds a PeldaBexViewModel from four scope.a lookups: the profile DTO, then the chat, ticket and
 * user support holders, passed in that order.
 */
package app.di

import app.dto3.WelnetixUserProfileDto as UserProfileDto
import app.peldabex.ui.PeldaBexViewModel
import app.health.support.ChatSupportHolder
import app.health.support.TicketSupportHolder
import app.health.support.UserSupportHolder

/**
 * The DTO token is WelnetixUserProfileDto::class, reached through the import alias.
 */
internal class PeldaBexViewModelFactory : Function2<Ui.a_2, Ri.a_2, PeldaBexViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    PeldaBexViewModel(
        scope.a(UserProfileDto::class, null, null),
        scope.a(ChatSupportHolder::class, null, null),
        scope.a(TicketSupportHolder::class, null, null),
        scope.a(UserSupportHolder::class, null, null)
    )
}
