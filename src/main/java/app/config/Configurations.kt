/*
 * Immutable bundle of endpoint URLs, an API key, version, application id and debug flag.
 */
package app.config

data class Configurations(
    val baseUrl : String,
    val getstreamApiKey : String,
    val getStreamBaseUrl : String,
    val actionCableDomain : String,
    val appVersion : String,
    val applicationId : String,
    val isDebug : Boolean
)
