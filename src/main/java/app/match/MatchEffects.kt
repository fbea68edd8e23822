package app.match

import app.navigation.Navigator

/**
 * The match screen's effects, as its ObserveEffects hands them to the navigator: the match view
 * model sends none (its UiEvent has no cases), so no effect leads anywhere.
 */
@Suppress("UNUSED_PARAMETER")
fun Navigator.handle(effect: Any) = Unit
