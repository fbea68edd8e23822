/*
 * Pairs a push token with its PeldaBex provider and provider name.
 */
package app.push

data class PushDevice(
    val token: String, val pushProvider: PeldaBex, val providerName: String,
)
