/*
 * Reads a JWT's payload claims without checking the signature, and exposes exp and iat as Dates.
 */
package com.welnetix.domain.jwt

import java.util.Base64
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * A JSON web token read without checking its signature: its payload's expiry and issue times
 * (the `exp` and `iat` claims, in seconds), null where the claim is absent.
 */
class DecodedJwt(token: String) {
    val payload: Payload

    init {
        // The token's second dot-separated part is decoded as base64url, with any padding stripped
        // first. A token with fewer than two parts throws IndexOutOfBoundsException, and a payload
        // that is not a JSON object makes jsonObject throw.
        val claims = Json.parseToJsonElement(
            String(Base64.getUrlDecoder().decode(token.split(".")[1].trimEnd('=')))
        ).jsonObject
        // Claims are in seconds, so exp = 60 becomes Date(60000). A missing, null or non-numeric
        // claim gives null.
        fun date(name: String) = claims[name]?.jsonPrimitive?.longOrNull?.let { Date(it * 1000L) }
        payload = Payload(date("exp"), date("iat"))
    }

    class Payload(val expiresAt: Date?, val issuedAt: Date?)
}
