package remote.dto.login

/** The user record of a reply, under the name that the login and friend replies give it. */
typealias Friend = WelnetixUser
