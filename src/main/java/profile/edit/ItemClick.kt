package profile.edit

/** A list item's click with nothing to hand on, as the shared item composables take it (the pronoun item). */
typealias ItemClick = () -> Unit
