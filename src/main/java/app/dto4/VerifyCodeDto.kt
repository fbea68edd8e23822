/*
 * Request body that carries only a token string for code verification.
 */
package app.dto4

data class VerifyCodeDto(
    val token: String,
)
