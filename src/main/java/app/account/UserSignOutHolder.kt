/*
 * Holds a UserSignOutRepository and exposes it as a read-only property.
 */
package app.account

import app.signout.UserSignOutRepository

class UserSignOutHolder(
    val userSignOutRepository: UserSignOutRepository
)
