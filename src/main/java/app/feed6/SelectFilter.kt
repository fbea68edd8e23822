/*
 * Tab event carrying a filter string; equal strings give equal events.
 */
package app.feed6

data class SelectFilter(val filter: String) : TabEvent()
