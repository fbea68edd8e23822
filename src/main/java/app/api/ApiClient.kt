package app.api

/**
 * The chat client under the name the view models take it by: the one WelnetixApp builds
 * (yb.x0_2, Stream's ChatClient), which UserRepository.loadUser connects.
 */
typealias ApiClient = yb.x0_2
