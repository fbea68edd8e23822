/*
 * Builds an EditEmailViewModel from a String and an UpdateEmailRepositories, fetched by class
 * token through scope.a in constructor order.
 */
package app.di

import app.email.UpdateEmailRepositories
import app.email.edit.EditEmailViewModel

internal class EditEmailViewModelFactory : Function2<Ui.a_2, Ri.a_2, EditEmailViewModel> { override fun invoke(scope: Ui.a_2, parameters: Ri.a_2) =
    EditEmailViewModel(
        scope.a(String::class, null, null),
        scope.a(UpdateEmailRepositories::class, null, null)
    )
}
