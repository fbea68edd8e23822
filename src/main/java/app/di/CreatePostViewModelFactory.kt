/*
 * Builds a CreatePostViewModel from two scope.a lookups, FeedRepositoryBox then
 * UserDataRepository, with both extra arguments of each lookup left null.
 */
package app.di

import app.continuations.UserDataRepository
import app.feed4.FeedRepositoryBox
import app.post.compose.CreatePostViewModel

internal class CreatePostViewModelFactory : Function2<Ui.a_2, Ri.a_2, CreatePostViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    CreatePostViewModel(
        scope.a(FeedRepositoryBox::class, null, null),
        scope.a(UserDataRepository::class, null, null)
    )
}
