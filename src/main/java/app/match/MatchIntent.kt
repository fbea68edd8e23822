package app.match

/** The match screen's intents are its UI events (ClickNotify, ClearErrors), under the name the view model and screen use. */
typealias MatchIntent = UiEvent
