package app.account2

import app.remote.api.BlockedUserApi

/**
 * Exposes the blocked-user API so callers reach it through the BlockUnBlockUserSource type.
 */
class BlockUnBlockUserRepository (
    val blockUnBlockUserApi: BlockedUserApi
):BlockUnBlockUserSource
