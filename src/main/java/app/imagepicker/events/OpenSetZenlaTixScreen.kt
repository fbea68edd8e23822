package app.imagepicker.events

/** The effect that takes the user on to the spoon status screen. */
data object OpenSetZenlaTixScreen
