package app.intent

/** A screen's intent sender (the view model's sendIntent) as the compiled click handlers hold it. */
typealias IntentDispatcher = (Any?) -> Any?
