/*
 * Serializable body that nests a single Alert under the JSON key alert.
 */
package onboard

import kotlinx.serialization.Serializable

@Serializable
class AlertRequest(
    val alert: Alert,
)
