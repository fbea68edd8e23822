/*
 * Payload-free singleton tab event; every use shares the same instance.
 */
package app.feed6

data object RefreshFeed : TabEvent()
