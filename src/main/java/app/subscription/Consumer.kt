package app.subscription

/** The app's ActionCable consumer, under the name the Koin definitions give it. */
typealias Consumer = app.cable.Consumer
