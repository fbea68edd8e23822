/*
 * Tab event declared as a single data object, carrying no fields.
 */
package app.feed6

data object SetCreatePostListener : TabEvent()
