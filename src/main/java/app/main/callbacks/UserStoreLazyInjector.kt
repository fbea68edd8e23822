/*
 * Function0 that, each time it is invoked, asks f_2.b0(callbacks).a for a UserDataRepository,
 * passing the stored qualifier and parameter provider unchanged, including nulls.
 */
package app.main.callbacks

import android.content.ComponentCallbacks
import app.continuations.UserDataRepository
import z0.f_2
import Si.a_2

class UserStoreLazyInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parametersProvider: (() -> Any?)?
) : Function0<UserDataRepository> {
    override fun invoke(): UserDataRepository {
        return f_2.b0(callbacks)
            .a(UserDataRepository::class, qualifier, parametersProvider)
    }
}
