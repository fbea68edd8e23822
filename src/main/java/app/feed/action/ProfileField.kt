package app.feed.action

/** The thread's text-carrying upload steps, under the name the reply upload uses. */
typealias ProfileField = app.state.TextStateUpdate
