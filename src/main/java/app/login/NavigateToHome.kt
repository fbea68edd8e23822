package app.login

/** OpenHomeScreen, under the name the login result's collector emits it by. */
typealias NavigateToHome = OpenHomeScreen
