/*
 * Payload-free singleton tab event, identical wherever it is referenced.
 */
package app.feed6

data object LoadMore : TabEvent()
