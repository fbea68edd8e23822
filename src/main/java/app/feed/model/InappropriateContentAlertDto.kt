/*
 * Alert text, type and call-to-action list, all nullable and null by default.
 */
package app.feed.model

data class InappropriateContentAlertDto(
    val content: String? = null,
    val cta: List<Cta>? = null,
    val title: String? = null,
    val type: String? = null
)
