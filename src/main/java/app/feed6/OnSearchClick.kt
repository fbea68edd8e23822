/*
 * Payload-free singleton tab event; all references share one instance.
 */
package app.feed6

data object OnSearchClick : TabEvent()
