package app.account2

import app.remote.dto.response.refreshtoken.RefreshTokenResponses

/** The refresh reply, under the name that the refresh coroutine reads it by. */
typealias RefreshTokenResponse = RefreshTokenResponses
