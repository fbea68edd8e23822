/*
 * Sealed base of the report screen events, so a when over it can cover every subtype without an
 * else.
 */
package app.feed5

sealed class ReportScreenEvent
