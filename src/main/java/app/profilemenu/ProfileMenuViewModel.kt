package app.profilemenu

import androidx.lifecycle.ViewModel

/**
 * The profile menu's view model: Koin registers it (EmptyViewModelFactory builds it with no
 * dependencies) and nothing reads a member of it, so it holds none.
 */
class ProfileMenuViewModel : ViewModel()
