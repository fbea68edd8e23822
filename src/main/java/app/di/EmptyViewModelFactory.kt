/*
 * Builds app.profilemenu.ProfileMenuViewModel, imported under the alias PlaceholderViewModel,
 * without any dependencies.
 */
package app.di

import app.profilemenu.ProfileMenuViewModel as PlaceholderViewModel
import kotlin.jvm.internal.Lambda

/** Koin definition that builds a [PlaceholderViewModel]. */
class EmptyViewModelFactory : Lambda<PlaceholderViewModel>(2), (Ui.a_2, Ri.a_2) -> PlaceholderViewModel {
    /**
     * Neither p1 nor p2 is read; each call returns a new instance.
     */
    override fun invoke(
        p1: Ui.a_2,
        p2: Ri.a_2,
    ): PlaceholderViewModel = PlaceholderViewModel()
}
