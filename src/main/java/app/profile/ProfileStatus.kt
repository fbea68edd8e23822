package app.profile

import com.welnetix.R

/** The spoon status the profile shows: the one chosen on this screen, else the loaded profile's; null while there is none. */
val ProfileState.statusAnswer: String?
    get() = (zenlaTix ?: welnetixUserProfileDto?.zenlaTix)?.takeIf { it.isNotBlank() }

/** The own loaded profile asks for a spoon status (the prompt's string resource); another user's profile asks nothing. */
val ProfileState.statusPrompt: Int?
    get() = if (isOwnProfile && welnetixUserProfileDto != null) R.string.set_your_spoon_statustm else null
